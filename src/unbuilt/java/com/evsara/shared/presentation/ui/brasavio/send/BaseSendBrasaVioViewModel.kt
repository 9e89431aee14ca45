/*
 * Drives a screen for sending a balance amount to one customer, with subclasses supplying
 * paymentTypeId and optional hooks. initData loads the customer and current balance, publishes the
 * first Content state, then starts observeBalance, which keeps maxAmount and the shown balance
 * current. onAmountChange and onMessageChange rewrite the Content state as the user types, and
 * formatAmountMessage checks amounts against maxAmount. sendBrasaVio reads the customer field, so
 * it relies on initData having loaded it; it sends the parsed amount, refetches the balance and
 * reports through onBalanceChanged and a dialog effect.
 */
package com.evsara.shared.presentation.ui.brasavio.send

import amount.FormatCostAmountUseCase
import amount.ProcessInputAmountUseCase
import androidx.lifecycle.viewModelScope
import buddy.BuddyRepository
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import customer.SearchCustomer
import effect.UiEffect
import format.FormatUtils
import brasavio.BrasaVioRepository
import golfcashmodel.BrasaVioBalance
import golfcashmodel.BrasaVioTransfer
import input.AmountInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import parser.ParseGolfCashAmountUseCase
import record.CustomerRecord
import resources.SharedRes
import search.SearchCustomerUseCase
import state.SendBrasaVioState

internal abstract class BaseSendBrasaVioViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val buddyRepository: BuddyRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val processInputAmountUseCase: ProcessInputAmountUseCase,
    private val parseBrasaVioAmountUseCase: ParseGolfCashAmountUseCase,
    private val getSearchCustomerUseCase: SearchCustomerUseCase,
    private val formatUtils: FormatUtils
) : BaseSharedViewModel() {

    /**
     * This is a getter, so stateFlow is read on each access rather than during construction, when
     * the property declared below it would not yet be set.
     */
    val uiState: StateFlow<SendBrasaVioState> get() = stateFlow
    private val stateFlow = MutableStateFlow<SendBrasaVioState>(SendBrasaVioState.Initial)
    /**
     * Starts at 0.0, so until a balance arrives any positive amount gets the not-enough message.
     */
    private val maxAmount = MutableStateFlow(0.0)

    // region abstract
    abstract val paymentTypeId: Int
    // endregion

    private fun observeBalance() {
        viewModelScope.launch {
            brasaVioRepository.observeBalance()
                .filterNotNull()
                .onEach {
                    maxAmount.emit(it.amount)
                }
                .catch { processError(it) }
                .collect {
                    // Before initData publishes Content, balance updates only reach maxAmount
                    // through onEach above.
                    val state = stateFlow.value as? SendBrasaVioState.Content ?: return@collect
                    val amount = parseAmount(state.amountInfo.text)
                    // Re-checks the amount already typed against the new maximum; text that does
                    // not parse keeps its old error.
                    val amountInfo = amount?.let {
                        state.amountInfo.copy(error = formatAmountMessage(it))
                    } ?: state.amountInfo

                    stateFlow.emit(
                        state.copy(
                            costText = formatCostAmountUseCase.format(it.amount),
                            amountInfo = amountInfo,
                            showError = state.amountInfo.text.isNotBlank() && amountInfo.error == null
                        )
                    )
                }
        }
    }

    /**
     * Returns null when either the parse use case or the double conversion finds no number.
     */
    private fun parseAmount(amount: String) =
        parseBrasaVioAmountUseCase.parse(amount)?.let { formatUtils.parseDouble(it) }

    fun initData(customerId: Int) {
        runSafely {
            searchCustomer = getSearchCustomerUseCase.search(customerId, true)
                ?: throw IllegalStateException("Unable to find customer. Id: $customerId")
            customer = searchCustomer.customer
            brasaVioBalance = brasaVioRepository.fetchBalance(false)
            maxAmount.emit(brasaVioBalance.amount)
            onCustomerLoaded()
            stateFlow.emit(
                SendBrasaVioState.Content(
                    name = customer.fullName(),
                    phone = customer.phone(),
                    avatarUrl = customer.avatarUrl,
                    costText = formatCostAmountUseCase.format(brasaVioBalance.amount),
                    amountInfo = AmountInfo(text = "$"),
                    message = "",
                    costTransactionText = formatCostAmountUseCase.formatText("0"),
                    showError = false,
                    hasMessage = customer.note.isNullOrBlank()
                )
            )
        }
        // Each call of initData launches another collector on the repository's balance flow.
        observeBalance()
    }

    fun onAmountChange(amount: String) {
        val state = stateFlow.value as? SendBrasaVioState.Content ?: return
        runSafely {
            // Input of a single character yields null here, so the shown text is formatted from an
            // empty string and showError is false.
            val validAmount = parseBrasaVioAmountUseCase.parseAmount(amount, state.amountInfo.text)
                .takeIf { amount.length > 1 }
            val prefix = parseBrasaVioAmountUseCase.parse(state.amountInfo.text) ?: "$"
            val parsedAmount = validAmount?.let { processInputAmountUseCase(it, prefix) }
            val doubleAmount = parsedAmount?.let {
                // Unparseable text falls back to -1.0, and zero is also dropped, so both reach
                // formatAmountMessage as null and get the empty-string error.
                formatUtils.parseDouble(it, -1.0).takeIf { it > 0 }
            }
            val displayAmount = formatCostAmountUseCase.formatText(parsedAmount.orEmpty())
            val error = formatAmountMessage(doubleAmount)
            val costTransactionAmount = formatCostAmountUseCase.formatText(
                doubleAmount?.let { formatUtils.formatAmount(it) } ?: "0"
            )
            val amountInfo = AmountInfo(text = displayAmount, error = error)

            stateFlow.emit(
                state.copy(
                    amountInfo = amountInfo,
                    costTransactionText = costTransactionAmount,
                    showError = error == null && validAmount != null
                )
            )
        }
    }

    open fun onCustomerLoaded() = Unit

    /**
     * Called only after a transfer succeeds, before brasaVioBalance is replaced, so an override
     * still sees the old balance in that field.
     */
    open fun onBalanceChanged(amount: Double, newBalance: BrasaVioBalance) = Unit

    fun onMessageChange(message: String) {
        val state = stateFlow.value as? SendBrasaVioState.Content ?: return
        // The message is stored as typed; trimming happens only in sendBrasaVio.
        viewModelScope.launch {
            stateFlow.emit(state.copy(message = message))
        }
    }

    fun sendBrasaVio() {
        val state = stateFlow.value as? SendBrasaVioState.Content ?: return
        // Text that does not parse to a number makes sending return without any effect.
        val amount = parseAmount(state.amountInfo.text) ?: return
        runSafely(loadingState) {
            uiEffect.emit(UiEffect.HideLoading)
            val id = buddyRepository.findCustomerId(customer.code)
            brasaVioRepository.sendBrasaVio(
                brasaVioTransfer = BrasaVioTransfer(
                    customerId = id,
                    amount = amount,
                    message = state.message.trim()
                )
            )
            val balance = brasaVioRepository.fetchBalance()
            // The hook receives the sent amount and the balance fetched after the transfer.
            onBalanceChanged(amount, balance)
            brasaVioBalance = balance
            uiEffect.emit(UiEffect.ShowDialog())
        }
    }

    // An empty string marks an unusable amount without a message; null means the amount is valid.
    private fun formatAmountMessage(amount: Double?) =
        when {
            // With maxAmount 50.0: 60.0 gives the not-enough message, 0.005 gives the empty string
            // and 20.0 gives null. Because the maximum is checked first, a maxAmount of 0.0 turns
            // even 0.005 into the not-enough message.
            amount == null -> ""
            amount > maxAmount.value -> resourceProvider.getString(SharedRes.strings.you_dont_have_enough_brasavio)
            amount < 0.01 -> ""
            else -> null
        }

    /**
     * These are set only by initData; sendBrasaVio reads customer, so it requires initData to have
     * completed.
     */
    lateinit var searchCustomer: SearchCustomer
    lateinit var customer: CustomerRecord
    /**
     * sendBrasaVio also replaces this with the balance fetched after a transfer, while
     * observeBalance never updates it.
     */
    lateinit var brasaVioBalance: BrasaVioBalance
}
