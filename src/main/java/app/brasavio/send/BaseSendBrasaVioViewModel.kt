/*
 * Base view model for a screen that sends a BrasaVio amount to one customer. initData loads the
 * customer and balance, emits the SendScreenState.Data state and then starts observeBalance. The
 * input, message and send handlers return early until that Data state exists. balanceLimit is the
 * state they share: initData and the balance observer write it, and buildAmountWarning reads it
 * whenever an amount is checked. sendBrasaVio uses the customer set by initData, so initData must
 * run first.
 */
package app.brasavio.send

import androidx.lifecycle.viewModelScope
import app.buddy.search.GetSearchCustomerUseCase
import app.buddy2.SearchCustomer
import app.core.NumberFormatter
import app.customer.Customer
import app.brasavio.ParseBrasaVioAmountUseCase
import app.lanbeto.BrasaVioRepository
import app.payment.send.SendScreenState
import app.usecase.utils.CurrencyFormatter
import app.usecase.utils.ProcessInputAmountUseCase
import buddy.repository.BuddyRepository
import brasavio.BrasaVioBalance
import brasavio.SessionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.ResourceIds
import dialog.DialogState
import fielddata.ActionUrl
import viewmodel.BaseSharedViewModel

abstract class BaseSendBrasaVioViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val buddyRepository: BuddyRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val processInputAmountUseCase: ProcessInputAmountUseCase,
    private val parseBrasaVioAmountUseCase: ParseBrasaVioAmountUseCase,
    private val getSearchCustomerUseCase: GetSearchCustomerUseCase,
    private val formatUtils: NumberFormatter,
) : BaseSharedViewModel() {
    /**
     * These three are assigned inside initData, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var brasaVioBalance: BrasaVioBalance
    lateinit var searchCustomer: SearchCustomer
    lateinit var customer: Customer
    /**
     * Starts at 0.0, so any positive amount counts as over the balance until a balance has been
     * loaded.
     */
    private val balanceLimit = MutableStateFlow(0.0)
    private val _uiState =
        MutableStateFlow<SendScreenState>(SendScreenState.EmptySendState.DEFAULT)
    val uiState: StateFlow<SendScreenState>
        get() = _uiState

    private fun observeBalance() {
        viewModelScope.launch {
            // onEach updates balanceLimit before collect runs, so the warning rebuilt below is
            // checked against the new balance; after catch handles an upstream error the flow
            // completes and observing stops.
            brasaVioRepository.observeBrasaVioBalance().filterNotNull().onEach { brasaVioBalance ->
                balanceLimit.emit(brasaVioBalance.amount)
            }.catch { error ->
                handleError(error)
            }.collect { brasaVioBalance ->
                val currentState =
                    _uiState.value as? SendScreenState.Data ?: return@collect
                // If the current text does not parse, the amount field is kept as it is; otherwise
                // its warning is rebuilt, e.g. "$50" after the balance drops to 30 gets the
                // exceeds-balance message and disables send.
                val amountValue = parseAmount(currentState.amount.value)
                val amount = amountValue?.let {
                    val warningMessage = buildAmountWarning(it)
                    currentState.amount.copy(error = warningMessage)
                } ?: currentState.amount
                _uiState.emit(
                    currentState.copy(
                        balance = formatCostAmountUseCase.formatSignedDollars(brasaVioBalance.amount),
                        amount = amount,
                        isSendEnabled =
                        !amount.value.isBlank() && amount.error == null
                    )
                )
            }
        }
    }

    /**
     * A string the use case accepts but that is not a number becomes 0.0, which buildAmountWarning
     * treats as below the minimum.
     */
    private fun parseAmount(amount: String): Double? =
        parseBrasaVioAmountUseCase.parse(amount)?.let { formatUtils.parseDoubleOrDefault(it, 0.0) }

    abstract fun getMaxDigits(): Int

    open fun onCustomerLoaded() = Unit
    open fun onBalanceChanged(sessionDollarAmount: Double, newBalance: BrasaVioBalance) = Unit

    fun initData(
        customerId: Int,
    ) {
        runSafely {
            // Throws IllegalStateException with this message when the use case returns null, so
            // the rest of the block is skipped.
            searchCustomer = checkNotNull(getSearchCustomerUseCase(customerId, true)) {
                "Unable to find customer. Id: $customerId"
            }
            customer = searchCustomer.customer
            brasaVioBalance = brasaVioRepository.getBrasaVioBalance(forceRefresh = false)
            balanceLimit.emit(brasaVioBalance.amount)
            // Runs after customer and brasaVioBalance are set but before the Data state is
            // emitted.
            onCustomerLoaded()
            _uiState.emit(
                SendScreenState.Data(
                    name = customer.fullName,
                    username = customer.usernameHandle,
                    profilePictureUrl = customer.profilePictureUrl,
                    balance = formatCostAmountUseCase.formatSignedDollars(brasaVioBalance.amount),
                    amount = ActionUrl("$"),
                    message = "",
                    sendBtnAmount = formatCostAmountUseCase.prependDollarSign("0"),
                    isPayeeAccountNotValidated = customer.username.isNullOrBlank(),
                    isSendEnabled = false
                )
            )
        }
        observeBalance()
    }

    fun onAmountChange(amount: String) {
        val currentState = _uiState.value as? SendScreenState.Data ?: return
        runSafely {
            // Input of one character or less, such as a lone "$" after deleting, is not processed,
            // which leaves the amount empty and send disabled.
            val processedAmount = processInputAmountUseCase.process(amount, currentState.amount.value)
                .takeIf { amount.length > 1 }
            val currencySymbol = parseBrasaVioAmountUseCase.parse(currentState.amount.value) ?: "$"
            val valueToParse = processedAmount?.let { processInputAmountUseCase.process(it, currencySymbol) }
            // The -1.0 default and the positive check turn zero and unparseable values into null.
            val parsedAmount = valueToParse?.let { formatUtils.parseDoubleOrDefault(it, -1.0).takeIf { value -> value > 0 } }
            val formattedAmount = formatCostAmountUseCase.prependDollarSign(valueToParse ?: "")
            val warningMessage = buildAmountWarning(parsedAmount)
            val balanceLabel = parsedAmount?.let(formatUtils::formatCompact) ?: "0"
            _uiState.emit(
                currentState.copy(
                    amount = ActionUrl(formattedAmount, warningMessage),
                    sendBtnAmount = formatCostAmountUseCase.prependDollarSign(balanceLabel),
                    isSendEnabled = warningMessage == null && processedAmount != null
                )
            )
        }
    }

    fun onMessageChange(message: String) {
        val currentState = _uiState.value as? SendScreenState.Data ?: return
        // Unlike the other handlers, this one goes through viewModelScope directly rather than
        // runSafely.
        viewModelScope.launch {
            _uiState.emit(currentState.copy(message = message))
        }
    }

    fun sendBrasaVio() {
        val props = _uiState.value as? SendScreenState.Data ?: return
        // Returns silently when the field text cannot be parsed.
        val amount = parseAmount(props.amount.value) ?: return
        runSafely(showLoading = true) {
            // The ProfileRefreshEvent is emitted before the network calls, and Dismissed is
            // emitted only after every step succeeds.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            val id = buddyRepository.getCustomerId(customer.guid)
            brasaVioRepository.sendBrasaVio(
                sessionInfo = SessionInfo(id, amount, props.message.trim())
            )
            val updatedBalance = brasaVioRepository.getBrasaVioBalance()
            // Subclasses get the sent amount and new balance before brasaVioBalance is replaced,
            // so they can still read the old value.
            onBalanceChanged(amount, updatedBalance)
            brasaVioBalance = updatedBalance
            uiEventFlow.emit(DialogState.Dismissed)
        }
    }

    // Empty when there is no amount or it is below the minimum, a message when it exceeds the balance, null when valid.
    private fun buildAmountWarning(amount: Double?): String? = when {
        amount == null -> ""
        // Order matters: the balance check comes first, so with a balance of 20 an amount of 25
        // shows the message, 0.005 gives "", and 10 gives null.
        amount > balanceLimit.value -> resourceProvider.getString(ResourceIds.DimenIds.amountExceedsBalance)
        amount < 0.01 -> ""
        else -> null
    }
}
