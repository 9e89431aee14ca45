/*
 * Loads the golf cash balance and transactions from the repository and turns them into a
 * day-grouped list state for the screen, plus one-shot events for tapped rows. initData reads
 * facility info, publishes its refresh flag and then starts observeData, which collects the
 * repository's transaction flow and rebuilds UiState.Loaded on every emission; the screen stays in
 * Loading until that first state arrives. onStart, through fetchData, forces a repository refresh
 * and recomputes hasPendingPayment. The cached transactions list written during collection is what
 * onTransactionClick reads, so row ids only make sense against the latest emitted list.
 */
package com.evsara.shared.presentation.ui.brasavio.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dates.DateUtils
import facility.FacilityInfo
import formatting.FormatCostAmountUseCase
import icons.IconType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.GiftType
import model.PendingItem
import model.Transaction
import repository.GolfCashRepository
import resources.SharedRes.StringRes
import rows.TransactionGroup
import rows.TransactionRow
import state.Event
import state.TransactionItem
import state.UiState
import title.TransactionTitle
import usecases.FormatTitleDateUseCase
import usecases.GetTransactionSignUseCase
import javax.inject.Inject
import kotlin.math.abs

/**
 * Base ViewModel for the golf cash screen.
 */
open class BaseBrasaVioViewModel @Inject constructor(
    private val brasaVioRepository: GolfCashRepository,
    private val getTransactionSignUseCase: GetTransactionSignUseCase,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val formatTitleDateUseCase: FormatTitleDateUseCase,
    private val dateUtils: DateUtils,
) : BaseSharedViewModel() {

    /**
     * With replay = 1, a collector that subscribes after initData still receives the last
     * refreshEnabled value.
     */
    var refreshSignal: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)

    fun initData(
        getFacilityInfo: suspend () -> FacilityInfo,
        defaultBrasaVioName: String,
    ) {
        // If fetching facility info or isPaymentDue throws, the handler still starts observing,
        // with an empty title, no payment due and the default name, so the list can load without
        // facility data.
        runSafely(
            exceptionHandler = {
                observeData("", false, defaultBrasaVioName)
                false
            },
        ) {
            val facilityInfo = getFacilityInfo()

            val description = facilityInfo.description
            refreshSignal.emit(facilityInfo.refreshEnabled)
            val isPaymentDue = isPaymentDue()
            observeData(description, isPaymentDue, facilityInfo.brasaVioName)
        }
    }

    // region UI state holders ----------------------------------------------------------------

    private val uiState = MutableStateFlow<UiState>(UiState.Loading)
    fun getUiState(): StateFlow<UiState> = uiState

    /**
     * Acknowledge is the idle value; a StateFlow drops a value equal to the current one, so
     * consumers call acknowledgeEvent after handling a click to let an equal click be delivered
     * again.
     */
    private val brasaVioEvents = MutableStateFlow<Event>(Event.Acknowledge)
    fun getEvents(): StateFlow<Event> = brasaVioEvents

    /** Cached data so we can look-up original item when user taps a row */
    private var transactions: List<Transaction> = emptyList()

    /**
     * Starts true until fetchData computes it, and is read only when a new transaction list is
     * mapped, so a changed value reaches the UI on the next emission.
     */
    private var hasPendingPayment = true

    // endregion ------------------------------------------------------------------------------


    fun invalidateAccount() {
        runSafely {
            // Only a Loaded state is updated; while Loading or in any other state the call does
            // nothing.
            val uiState = uiState.value as? UiState.Loaded ?: return@runSafely
            // copy keeps every other field and replaces only isPaymentDue.
            uiState.copy(isPaymentDue = isPaymentDue()).run {
                this@BaseBrasaVioViewModel.uiState.emit(this)
            }
        }
    }

    // region Data loading  -------------------------------------------------------------------
    private fun observeData(
        brasaVioTitle: String,
        isPaymentDue: Boolean,
        facilityName: String,
    ) {
        // Each call starts a separate collector in viewModelScope that lives until the ViewModel
        // is cleared.
        viewModelScope.launch {
            brasaVioRepository.transactionsFlow()
                .onEach { transactions = it }
                .map {
                    // Balance is read without forcing a refresh on each emission; fetchData is
                    // what forces a network refresh.
                    val balance = brasaVioRepository.getBalance(forceRefresh = false)

                    // Transactions are grouped by calendar day, so all entries on the same day
                    // share a group; group order follows first appearance in the list.
                    val grouped = it.groupBy { transaction -> dateUtils.formatDate(transaction.date, "yyyy-MM-dd") }
                    // Example: transactions on days A, B, A become two groups, A with rows 0 and 2
                    // and B with row 1; message is set only when the list is empty, and cash is
                    // null unless the amount is above zero.
                    UiState.Loaded(
                        dollar = formatCostAmountUseCase.format(balance.dollarAmount),
                        cash = if (balance.cashAmount > 0) formatCostAmountUseCase.format(balance.cashAmount) else null,
                        list = grouped.map { (_, list) ->
                            TransactionGroup(
                                dayOfMonth = formatTitleDateUseCase.format(dateUtils.toMillis(list.first().date)),
                                // Row ids are positions in the full list, used to find the tapped transaction
                                entries = list.map { t -> buildTransactionRow(t, it.indexOf(t)) },
                            )
                        },
                        message = if (it.isEmpty()) brasaVioTitle else null,
                        isPaymentDue = isPaymentDue,
                        hasPendingPayment = hasPendingPayment,
                        name = facilityName,
                    )
                }
                .catch { throwable ->
                    processErrorBody(throwable)
                }
                .collect { state -> uiState.emit(state) }
        }
    }

    // endregion ------------------------------------------------------------------------------

    // region UI actions  ---------------------------------------------------------------------

    fun onTransactionClick(data: TransactionRow) {
        // Look up the full transaction behind the tapped row.
        val transaction = transactions.getOrNull(data.id) ?: return
        // The event carries the full TransactionItem built from the cached transaction, not from
        // the row.
        viewModelScope.launch { brasaVioEvents.emit(Event.TransactionClick(buildTransactionItem(transaction))) }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { brasaVioEvents.emit(Event.Acknowledge) }
    }

    /**
     * Whether a payment is due; subclasses may override.
     */
    open suspend fun isPaymentDue(): Boolean = false

    /**
     * Payment status is rechecked first, then data refresh runs in the owner's lifecycleScope, so
     * it is cancelled with the owner.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        invalidateAccount()
        fetchData(owner.lifecycleScope)
    }

    fun fetchData(scope: CoroutineScope) {
        // Balance is refreshed before transactions, and getTransactions is read only after the
        // forced refresh; the balance result is not kept here.
        runSafely(
            scope = scope,
        ) {
            brasaVioRepository.getBalance(forceRefresh = true)
            brasaVioRepository.refreshTransactions(forceRefresh = true)
            val data = brasaVioRepository.getTransactions()
            // True when any item has the PAY kind, false for an empty list.
            hasPendingPayment = data.any { it.kind == PendingItem.Kind.PAY }
        }
    }

    private fun buildTransactionItem(transaction: Transaction): TransactionItem {
        // Joins first and last name with a space; this text is both the name in the title template
        // and the subtitle.
        val itemSubtitle = "${transaction.firstName} ${transaction.lastName}".trimMargin()
        return TransactionItem(
            title = TransactionTitle(formatTransactionTitle(transaction, itemSubtitle), itemSubtitle),
            cost = formatAmount(transaction.amount),
            date = dateUtils.formatDate(transaction.date, "h:mm a, MMMM dd, yyyy"),
            action = transaction.note,
            message = transaction.message,
            isPendingPayment = transaction.isPending
        )
    }

    /**
     * i is the transaction's position in the full list, which onTransactionClick uses with
     * getOrNull to find it again.
     */
    private fun buildTransactionRow(transaction: Transaction, i: Int): TransactionRow {
        return TransactionRow(
            id = i,
            title = formatTransactionTitle(transaction, transaction.firstName),
            timeLabel = dateUtils.formatDate(transaction.date, "h:mm a"),
            subtitle = transaction.note.takeIf { it.isNotBlank() },
            amountLabel = formatAmount(transaction.amount),
            iconType = IconType.from(transaction.amount),
        )
    }

    /**
     * The sign comes from the use case and the digits from the absolute value, joined by a space;
     * for -12.5, formatAbs receives 12.5.
     */
    fun formatAmount(amount: Double): String {
        val sign = getTransactionSignUseCase(amount)
        val formatted = formatCostAmountUseCase.formatAbs(abs(amount))
        return "$sign $formatted"
    }

    /**
     * SENT and RECEIVED fill a localized template with giftName (first name in rows, full name in
     * details); any other type shows the raw type string.
     */
    fun formatTransactionTitle(
        transaction: Transaction,
        giftName: String
    ) = when (GiftType.from(transaction.type)) {
        GiftType.SENT -> stringResolver.getString(StringRes.gift_sent, giftName)
        GiftType.RECEIVED -> stringResolver.getString(StringRes.gift_received, giftName)
        else -> transaction.type
    }

    // endregion ------------------------------------------------------------------------------
}
