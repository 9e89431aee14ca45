/*
 * Drives a pay screen where the user enters an amount, an optional tip and a message, and pays
 * them from a stored BrasaVio balance. initData loads the balance and tip options, publishes a
 * Loaded PayState and starts observeBalance, which keeps the balance text and the validation
 * errors current. Every other handler returns early until the state is Loaded, so initData must
 * run first. The amount and tip handlers each re-read the other field's stored text, so their sum
 * is checked against balanceFlow on every edit. payBrasaVio sends the request, fetches the new
 * balance, calls the onPaymentSuccess hook and then emits a dialog effect.
 */
package com.evsara.shared.presentation.ui.brasavio.pay

import androidx.lifecycle.viewModelScope
import bz.UiEffect
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.FormatUtils
import ex.Res.StringRes
import h80.ParseBrasaVioAmountUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import m20.PaymentDataHolder
import n90.DateUtils
import o80.FormatCostAmountUseCase
import o80.ProcessInputAmountUseCase
import u20.PayState
import vy.AmountInfo
import x90.BrasaVioRepository
import z90.BrasaVioBalance
import z90.BrasaVioPaymentRequest
import z90.TipOption

open class BasePayBrasaVioViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val parseBrasaVioAmountUseCase: ParseBrasaVioAmountUseCase,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val processInputAmountUseCase: ProcessInputAmountUseCase,
    private val formatUtils: FormatUtils,
    private val paymentDataHolder: PaymentDataHolder
) : BaseSharedViewModel() {

    /**
     * Starts as Idle; only initData replaces it with Loaded.
     */
    private val _payStateFlow = MutableStateFlow<PayState>(PayState.Idle)
    val payStateFlow: StateFlow<PayState>
        get() = _payStateFlow
    /**
     * Holds the latest balance amount; validateTipAmount compares the amount plus tip against this
     * value, so it must be updated before any revalidation.
     */
    var balanceFlow = MutableStateFlow(0.0)
    /**
     * Set only in initData and payBrasaVio. Reading it before either has run throws.
     */
    lateinit var brasaVioBalance: BrasaVioBalance

    fun onMessageChange(message: String) {
        // The message is stored untrimmed; payBrasaVio trims it only when it builds the request.
        val currentState = _payStateFlow.value as? PayState.Loaded ?: return
        viewModelScope.launch {
            _payStateFlow.emit(currentState.copy(message = message))
        }
    }

    /**
     * Hook with an empty default, called by payBrasaVio only after pay and the follow-up
     * getBalance both return without throwing.
     */
    open fun onPaymentSuccess(
        amount: Double,
        tip: Double,
        newBalance: BrasaVioBalance
    ) = Unit

    fun onAmountChange(amount: String) {
        val currentState = _payStateFlow.value as? PayState.Loaded ?: return

        runSafely {
            // The previous amount parsed back to its raw form serves as the old input, falling
            // back to "$" when it cannot be parsed.
            val (numberAmount, processedAmount, total) = buildAmountPayload(
                amount,
                parseBrasaVioAmountUseCase.parse(currentState.amount.amount) ?: "$"
            )

            // The tip text is passed as both new and old input, so this yields the stored tip's
            // value without changing it.
            val tipAmount = currentState.tip?.let {
                buildAmountPayload(it.amount, it.amount).inputAmount
            }

            // Null parts count as zero; for example, an amount of 10.0 with a tip of 2.5 gives
            // 12.5.
            val availableAmount = (total ?: 0.0) + (tipAmount ?: 0.0)
            val processedText = formatCostAmountUseCase.formatInput(processedAmount.orEmpty())
            val amountError = validateTipAmount(total, tipAmount)
            val amountInfo = AmountInfo(processedText, amountError)
            val availableText = formatCostAmountUseCase.formatInput(formatUtils.formatAmount(availableAmount))
            // An empty-string error also blocks paying, as does input that parse rejects.
            val canPay = amountError == null &&
                    currentState.tip?.error == null &&
                    numberAmount != null
            _payStateFlow.emit(
                currentState.copy(
                    amount = amountInfo,
                    availableText = availableText,
                    canPay = canPay,
                )
            )
        }
    }

    fun onTipAmountChange(amount: String) {
        val currentState = _payStateFlow.value as? PayState.Loaded ?: return

        runSafely {
            // The stored tip's parsed text becomes the old input, or "$" when there is no tip or
            // it cannot be parsed.
            val tipInput = currentState.tip?.amount
                ?.let(parseBrasaVioAmountUseCase::parse)
                ?: "$"

            val (tipNumberAmount, tipProcessedAmount, tipBalance) = buildAmountPayload(
                amount,
                tipInput
            )

            val amountText = currentState.amount.amount

            // Despite its name, tipAmount here holds the main amount, re-derived from the stored
            // amount text.
            val (_, _, tipAmount) = buildAmountPayload(
                amountText,
                amountText
            )

            val availableAmount = (tipBalance ?: 0.0) + (tipAmount ?: 0.0)
            val processedText = formatCostAmountUseCase.formatInput(tipProcessedAmount.orEmpty())
            // The arguments are in the reverse order to onAmountChange, but every check is
            // symmetric, so the result is the same.
            val amountError = validateTipAmount(tipAmount, tipBalance)
            val tip = AmountInfo(processedText, amountError)
            val availableText = formatCostAmountUseCase.formatInput(formatUtils.formatAmount(availableAmount))
            val canPay = amountError == null &&
                    currentState.amount.error == null &&
                    tipNumberAmount != null
            _payStateFlow.emit(
                currentState.copy(
                    tip = tip,
                    availableText = availableText,
                    canPay = canPay,
                )
            )
        }
    }

    /**
     * Both null gives "", a sum above the balance gives the insufficient-balance text, and either
     * part below 0.01 gives "". The balance check comes first: with a balance of 20, an amount of
     * 15 and a tip of 6, the sum of 21 yields the insufficient-balance message.
     */
    private fun validateTipAmount(amount: Double?, tipAmount: Double?): String? {
        return when {
            amount == null && tipAmount == null -> ""
            (amount ?: 0.0) + (tipAmount ?: 0.0) > balanceFlow.value -> resourceProvider.getString(
                StringRes.insufficientBalance
            )
            amount != null && amount < 0.01 -> ""
            tipAmount != null && tipAmount < 0.01 -> ""
            else -> null
        }
    }

    fun initData(facilityInfo: DateUtils) {
        runSafely {
            val brasaVioBalance = brasaVioRepository.getBalance(
                updateInBackground = false
            )

            // A tip field exists only if at least one option has kind TIP; otherwise tip stays
            // null throughout the state.
            val hasTipOptions = brasaVioRepository.getTipOptions().any {
                it.kind == TipOption.Kind.TIP
            }

            // Qualified because the local val of the same name shadows the property.
            this@BasePayBrasaVioViewModel.brasaVioBalance = brasaVioBalance
            balanceFlow.emit(brasaVioBalance.amount)

            val paymentDetails = paymentDataHolder.details

            // Without payment details the amount is 0.0 and the label shows "$" instead of a
            // formatted cost.
            val amount = paymentDetails?.amount ?: 0.0

            val balanceText = formatCostAmountUseCase.formatCost(brasaVioBalance.amount)
            val amountText = formatCostAmountUseCase.formatCost(amount)
            val amountLabel = paymentDetails
                ?.let { amountText }
                ?: "$"

            // Only validated when payment details exist, and without a tip; otherwise the error
            // stays null.
            val amountError = paymentDetails
                ?.let { validateTipAmount(amount, null) }

            val amountInfo = AmountInfo(amountLabel, amountError)

            val tip = AmountInfo("$")

            val tipInfo = tip.takeIf { hasTipOptions }

            // availableText starts as the formatted amount alone, because no tip has been entered
            // yet.
            _payStateFlow.emit(
                PayState.Loaded(
                    facilityId = facilityInfo.id,
                    facilityName = facilityInfo.name,
                    balanceText = balanceText,
                    amount = amountInfo,
                    tip = tipInfo,
                    message = "",
                    availableText = amountText,
                    canPay = paymentDetails != null && amountError == null,
                    isFirstPayment = paymentDetails == null,
                )
            )
        }

        // Each call launches another collector, so calling initData twice updates the state from
        // two collectors.
        observeBalance()
    }

    fun observeBalance() {
        viewModelScope.launch {
            // Null balances are dropped. onEach stores the new amount before collect runs, so the
            // revalidation below already uses it. catch handles only upstream errors, which end
            // the flow; exceptions thrown inside collect are not caught by it.
            brasaVioRepository.balanceUpdates()
                .filterNotNull()
                .onEach {
                    balanceFlow.emit(it.amount)
                }
                .catch {
                    processError(it)
                }
                .collect { balance ->
                    val currentState = _payStateFlow.value as? PayState.Loaded ?: return@collect

                    val amountBase = parseAmount(currentState.amount.amount)
                    val tipAmount = currentState.tip?.let { parseAmount(it.amount) }

                    // Each field's error is recomputed only when its text parses. Both get the
                    // same combined result, because a single check covers the sum.
                    val updatedAmount = amountBase?.let {
                        currentState.amount.copy(
                            error = validateTipAmount(amountBase, tipAmount),
                        )
                    } ?: currentState.amount

                    val updatedTip = tipAmount?.let {
                        currentState.tip?.copy(
                            error = validateTipAmount(amountBase, tipAmount),
                        )
                    } ?: currentState.tip

                    // Unlike the edit handlers, this tests that the amount text is not blank,
                    // rather than whether it parses.
                    val canPay = currentState.amount.amount.isNotBlank() &&
                            updatedAmount.error == null &&
                            updatedTip?.error == null

                    _payStateFlow.emit(
                        currentState.copy(
                            balanceText = formatCostAmountUseCase.formatCost(balance.amount),
                            amount = updatedAmount,
                            tip = updatedTip,
                            canPay = canPay,
                        )
                    )
                }
        }
    }

    /**
     * Null when either the use case or formatUtils rejects the text.
     */
    private fun parseAmount(text: String): Double? =
        parseBrasaVioAmountUseCase.parse(text)?.let(formatUtils::parse)

    fun payBrasaVio() {
        val currentState = _payStateFlow.value as? PayState.Loaded ?: return

        // Read from the state before the coroutine starts. Unparsable amounts and a missing tip
        // are sent as 0.0.
        val amount = parseAmount(currentState.amount.amount) ?: 0.0
        val tip = currentState.tip?.let { parseAmount(it.amount) } ?: 0.0

        runSafely(job = createScope()) {
            effect.emit(UiEffect.HideLoading)
            val paymentDetails = paymentDataHolder.details
            // paymentId is null when no payment details are held, which initData marks as
            // isFirstPayment.
            val request = BrasaVioPaymentRequest(
                paymentId = paymentDetails?.id,
                amount = amount,
                tip = tip,
                message = currentState.message.trim(),
            )

            brasaVioRepository.pay(request)
            val balance = brasaVioRepository.getBalance()
            // onPaymentSuccess runs before brasaVioBalance is reassigned, so inside the override
            // the property still holds the previous balance and newBalance holds the fresh one.
            onPaymentSuccess(
                amount = amount,
                tip = tip,
                newBalance = balance
            )
            // Neither balanceFlow nor the pay state changes here; they are refreshed only through
            // balanceUpdates in observeBalance.
            brasaVioBalance = balance
            effect.emit(UiEffect.ShowDialog())
        }
    }

    /**
     * Runs three stages: parse checks input against oldInput, process reformats the accepted text,
     * and formatUtils turns it into a number. A rejected parse makes every field null. Unparsable
     * text falls back to -1.0, and takeIf then discards any value that is not positive, so both
     * "0" and invalid text give a null inputAmount.
     */
    private fun buildAmountPayload(
        input: String,
        oldInput: String
    ): AmountPayload {
        val numberAmount = parseBrasaVioAmountUseCase.parse(
            amount = input,
            currentAmount = oldInput
        )

        val processedAmount = numberAmount?.let { processInputAmountUseCase.process(numberAmount, oldInput) }
        val inputAmount = processedAmount?.let { formatUtils.parse(it, -1.0) }?.takeIf { it > 0.0 }

        return AmountPayload(
            numberAmount = numberAmount,
            processedAmount = processedAmount,
            inputAmount = inputAmount
        )
    }

    /**
     * Carries the raw accepted text, the reformatted text and its positive numeric value, each
     * possibly null.
     */
    data class AmountPayload(
        val numberAmount: String?,
        val processedAmount: String?,
        val inputAmount: Double?
    )
}
