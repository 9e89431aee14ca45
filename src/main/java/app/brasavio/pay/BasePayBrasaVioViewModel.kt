/*
 * Drives a payment screen in which the user enters an amount, an optional tip and a message, and
 * then pays against a stored-value balance. initData must run first. It loads the balance and
 * payment options, sets up the SendState.Data state and starts observeBalance; until then every
 * handler returns early because the state is still Idle. Each change handler runs its input
 * through buildPayload, checks amount plus tip against balanceAmount in validateAmounts, and emits
 * a copied Data state carrying the error, the send-button total and the enabled flag. payBrasaVio
 * submits the parsed values, fetches the new balance and hands it to the onBalanceUpdated hook.
 */
package app.brasavio.pay

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import app.core.NumberFormatter
import app.facility.Facility
import app.brasavio.ParseBrasaVioAmountUseCase
import app.lanbeto.BrasaVioRepository
import app.usecase.utils.CurrencyFormatter
import app.usecase.utils.ProcessInputAmountUseCase
import di.support.InjectableMember
import dialog.DialogState
import brasavio.BrasaVioBalance
import brasavio.PayRequest
import brasavio.PaymentOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import payment.PaymentDataHolder
import localization.ResourceIds
import sendmoney.SendState
import fielddata.ActionUrl
import viewmodel.BaseSharedViewModel

@StabilityInferred(parameters = 0)
open class BasePayBrasaVioViewModel @InjectableMember constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val parseBrasaVioAmountUseCase: ParseBrasaVioAmountUseCase,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val processInputAmountUseCase: ProcessInputAmountUseCase,
    private val formatUtils: NumberFormatter,
    private val paymentDataHolder: PaymentDataHolder,
) : BaseSharedViewModel() {

    /**
     * Starts as Idle and becomes Data only inside initData. onMessageChange, onAmountChange,
     * onTipAmountChange, payBrasaVio and the balance collector all do nothing while it holds any
     * other state.
     */
    private val amountState = MutableStateFlow<SendState>(SendState.Idle.IDLE)

    /**
     * Being lateinit, reading this before initData or payBrasaVio assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var brasaVioBalance: BrasaVioBalance


    val amountStateFlow: StateFlow<SendState> get() =  amountState

    /**
     * Plain numeric balance that validateAmounts compares against. initData and the observeBalance
     * stream keep it updated.
     */
    var balanceAmount = MutableStateFlow(0.0)
    /**
     * Overridable hook that payBrasaVio calls with the submitted amount, the tip (0.0 when absent)
     * and the freshly fetched balance. The default does nothing.
     */
    open fun onBalanceUpdated(amount: Double, tip: Double, newBalance: BrasaVioBalance) = Unit

    /**
     * Has no effect before initData has produced Data. The copy is built from the state read at
     * call time.
     */
    fun onMessageChange(message: String) {
        val state = amountState.value as? SendState.Data ?: return
        viewModelScope.launch {
            amountState.emit(
                state.copy(
                    message = message
                )
            )
        }
    }

    fun initData(facilityInfo: Facility) {
        runSafely {
            val balance = brasaVioRepository.getBrasaVioBalance(false)
            val tipEnabled =
                brasaVioRepository.getPaymentOptions().any { it.type == PaymentOption.Type.TIP }

            // Written before any state is emitted, so brasaVioBalance is set once the screen shows
            // Data.
            this@BasePayBrasaVioViewModel.brasaVioBalance = balance
            // Must be emitted before the validateAmounts calls below, because validateAmounts
            // reads balanceAmount.value and would otherwise compare against the initial 0.0.
            balanceAmount.emit(balance.amount)

            val selectedPayment = paymentDataHolder.brasaVio
            val selectedBalance = selectedPayment?.amount ?: 0.0
            val formattedSelectedBalance = formatCostAmountUseCase.formatSignedDollars(selectedBalance)
            val formattedBalance = formatCostAmountUseCase.formatSignedDollars(balance.amount)

            amountState.emit(
                SendState.Data(
                    name = facilityInfo.name,
                    pictureUrl = facilityInfo.imageUrl,
                    balance = formattedBalance,
                    amount = ActionUrl(
                        value = if (paymentDataHolder.brasaVio != null) formattedSelectedBalance ?: "$" else "$",
                        error = if (paymentDataHolder.brasaVio != null) validateAmounts(selectedBalance, null) else null
                    ),
                    tipAmount = if (tipEnabled) ActionUrl(
                        value = "$"
                    ) else null,
                    message = "",
                    sendBtnAmount = formattedSelectedBalance,
                    isSendEnabled = paymentDataHolder.brasaVio != null && validateAmounts(selectedBalance, null) == null,
                    isAmountEditable = paymentDataHolder.brasaVio == null
                )
            )

        }
        // Runs after the runSafely block, so balance observation starts no matter how the block
        // ends.
        observeBalance()
    }
    /**
     * Runs on every non-null balance emission. It re-validates both fields against the new balance
     * and refreshes the displayed balance text without touching the typed values.
     */
    private fun observeBalance() {
        viewModelScope.launch {
            brasaVioRepository.observeBrasaVioBalance()
                .filterNotNull()
                .onEach {
                    // Done in onEach, before collect, so that validateAmounts in the collector
                    // already sees this emission's amount.
                    balanceAmount.emit(it.amount)
                }
                .catch {
                    // This catch sits upstream of collect, so it covers failures in the repository
                    // stream and in onEach.
                    handleError(it)
                }
                .collect {
                    val state = amountState.value as? SendState.Data ?: return@collect
                    val amount = parseAmount(state.amount.value)
                    val tipAmount = state.tipAmount?.let { parseAmount(it.value) }
                    // A field whose text does not parse keeps its previous error, and only fields
                    // that parse are re-checked.
                    val updatedAmount = if (amount != null) {
                        state.amount.copy(
                            error = validateAmounts(
                                amount,
                                tipAmount
                            )
                        )
                    } else {
                        state.amount
                    }
                    val updatedTipAmount = if (tipAmount != null) {
                        state.tipAmount?.copy(
                            error = validateAmounts(
                                amount,
                                tipAmount
                            )
                        )
                    } else {
                        state.tipAmount
                    }
                    amountState.emit(
                        state.copy(
                            balance = formatCostAmountUseCase.formatSignedDollars(it.amount),
                            amount = updatedAmount,
                            tipAmount = updatedTipAmount,
                            isSendEnabled =
                            !updatedAmount.value.isBlank() && updatedAmount.error == null && updatedTipAmount?.error == null
                        )
                    )
                }
        }
    }

    /**
     * Returns null when parse rejects the text. Text that parse accepts but that is not a valid
     * number becomes 0.0.
     */
    private fun parseAmount(amount: String): Double? =
        parseBrasaVioAmountUseCase.parse(amount)?.let {
            formatUtils.parseDoubleOrDefault(it, 0.0)
        }

    // Returns null when valid; an empty string flags an amount below 0.01 without a message
    private fun validateAmounts(
        amount: Double?,
        tipAmount: Double?,
    ): String? {
        val balance = balanceAmount.value
        var errorMessage: String? = ""

        // When both inputs are null the initial "" is returned, which flags the state without a
        // message. Example with balance 50: amount 30 and tip 25 total 55, which exceeds 50, so
        // the message is returned. Amount 30 with no tip gives null. Amount 0.005 gives "".
        if (amount != null || tipAmount != null) {
            errorMessage = when {
                (amount ?: 0.0) + (tipAmount ?: 0.0) > balance -> {
                    resourceProvider.getString(ResourceIds.DimenIds.amountExceedsBalance)
                }
                amount != null && amount < 0.01 -> {
                    ""
                }
                tipAmount != null && tipAmount < 0.01 -> {
                    ""
                }
                else -> {
                    null
                }
            }
        }
        return errorMessage
    }

    fun onTipAmountChange(amount: String) {
        val state = amountState.value as? SendState.Data ?: return
        runSafely {
            // The tip's current text, cleaned by parse, serves as the previous input. It falls
            // back to "$" when there is no tip field or the text does not parse.
            val sanitizedAmountValue = state.tipAmount?.let { parseBrasaVioAmountUseCase.parse(it.value) }
                ?: "$"

            val payload = buildPayload(amount, sanitizedAmountValue)
            // Despite its name, this holds the parsed main amount, reparsed with its own text as
            // the previous input. It therefore goes into validateAmounts' amount slot, and the new
            // tip goes into the tip slot.
            val tipAmount = buildPayload(state.amount.value, state.amount.value).inputAmount
            val totalBalance = (payload.inputAmount ?: 0.0) + (tipAmount ?: 0.0)
            val error = validateAmounts(
                tipAmount,
                payload.inputAmount,
            )

            amountState.emit(
                state.copy(
                    tipAmount = ActionUrl(
                        value = formatCostAmountUseCase.prependDollarSign(
                            payload.processedAmount ?: ""
                        ),
                        error = error
                    ),
                    sendBtnAmount = formatCostAmountUseCase.prependDollarSign(
                        formatUtils.formatCompact(totalBalance)
                    ),
                    isSendEnabled = error == null && state.amount.error == null && payload.numberAmount != null
                )
            )
        }
    }


    fun payBrasaVio() {
        val state = amountState.value as? SendState.Data ?: return
        // Unparseable text is submitted as 0.0. A missing tip field also gives a tip of 0.0.
        val amount = parseAmount(state.amount.value) ?: 0.0
        val tipAmount = state.tipAmount?.let { parseAmount(it.value) } ?: 0.0

        runSafely {
            // This event goes out before the pay request. Dismissed goes out only after pay and
            // the balance fetch have returned inside the same block.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            val paymentId = paymentDataHolder.brasaVio?.id
            brasaVioRepository.pay(
                request = PayRequest(
                    paymentId = paymentId,
                    amount = amount,
                    tipAmount = tipAmount,
                    notes = state.message.trim()
                )
            )
            val balance = brasaVioRepository.getBrasaVioBalance()
            // The hook runs before brasaVioBalance is replaced, so overrides can still read the
            // old balance.
            onBalanceUpdated(amount, tipAmount, balance)
            brasaVioBalance = balance
            uiEventFlow.emit(DialogState.Dismissed)
        }
    }


    fun onAmountChange(amount: String) {
        val state = amountState.value as? SendState.Data ?: return
        runSafely {
            // The current amount text, cleaned by parse, is the previous input that parse and
            // process compare the new keystroke against. It falls back to "$".
            val sanitizedAmountValue = parseBrasaVioAmountUseCase.parse(state.amount.value)
                ?: "$"

            val payload = buildPayload(amount, sanitizedAmountValue)
            val tipAmount = state.tipAmount?.let { buildPayload(it.value, it.value).inputAmount }
            // Feeds the send-button label. For example, an amount of 12.5 and a tip of 2 give the
            // compact form of 14.5 with a dollar sign prepended. A missing or non-positive part
            // counts as 0.
            val totalBalance = (payload.inputAmount ?: 0.0) + (tipAmount ?: 0.0)
            val error = validateAmounts(
                payload.inputAmount,
                tipAmount
            )

            amountState.emit(
                state.copy(
                    amount = ActionUrl(
                        value = formatCostAmountUseCase.prependDollarSign(
                            payload.processedAmount ?: ""
                        ),
                        error = error
                    ),
                    sendBtnAmount = formatCostAmountUseCase.prependDollarSign(
                        formatUtils.formatCompact(totalBalance)
                    ),
                    isSendEnabled = error == null && state.tipAmount?.error == null && payload.numberAmount != null
                )
            )
        }
    }

    /**
     * Processing runs only if parse accepts rawInput against previousInput. inputAmount is null
     * when the processed text does not parse, since the -1.0 default fails the check, or when its
     * value is zero; for example "0" gives null.
     */
    private fun buildPayload(
        rawInput: String,
        previousInput: String,
    ): AmountPayload {
        val numberAmount = parseBrasaVioAmountUseCase.parse(rawInput, previousInput)
        val processedAmount = numberAmount?.let {
            processInputAmountUseCase.process(numberAmount, previousInput)
        }
        return AmountPayload(
            numberAmount = numberAmount,
            processedAmount = processedAmount,
            inputAmount = processedAmount?.let {
                formatUtils.parseDoubleOrDefault(it, -1.0).takeIf { amount -> amount > 0 }
            }
        )
    }

    /**
     * Holds three stages of one input: the parsed text, the processed display text, and its
     * positive numeric value or null.
     */
    private data class AmountPayload(
        val numberAmount: String?,
        val processedAmount: String?,
        val inputAmount: Double?
    )
}
