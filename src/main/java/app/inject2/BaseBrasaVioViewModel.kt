/*
 * Turns the repository's transaction stream into one screen state: a balance, rows grouped by day,
 * and detail events for taps. initData reads facility info once and then starts observeData, which
 * rebuilds UiState.Content on every emission and keeps the latest list in transactions so that
 * taps can find a transaction by row index. onResume calls invalidateAccount and then fetchData,
 * which asks the repository to refresh and records whether a PAY option exists. Subclasses
 * override checkPayRequired to supply reserveManageBalance.
 */
package app.inject2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.TimeFormatter
import app.facility.Facility
import app.lanbeto.BrasaVioRepository
import localization.ResourceIds
import app.texts.AnnotatedTextViewData
import app.transfer.TransferDirection
import app.usecase.utils.CurrencyFormatter
import di.support.InjectableMember
import brasavio.PaymentOption
import brasavio.Transaction
import brasavio.TransactionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import transactions.PointsEntry
import transactions.PointsGroup
import ui.datelabel.DateLabelFormatter
import ui.datelabel.TransactionSignUseCase
import ui.brasavio.main.Event
import ui.brasavio.main.TransactionDetail
import ui.brasavio.main.UiState
import viewmodel.BaseSharedViewModel
import kotlin.math.abs

open class BaseBrasaVioViewModel @InjectableMember constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val getTransactionSignUseCase: TransactionSignUseCase,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val formatTitleDateUseCase: DateLabelFormatter,
    private val dateUtils: TimeFormatter
) : BaseSharedViewModel() {

    companion object {
        /**
         * Used for the detail date; rows use shortTimeFormat and show only the time, because the
         * group title already carries the day.
         */
        private const val dateFormat = "h:mm a, MMMM dd, yyyy"
        private const val shortTimeFormat = "h:mm a"
    }

    /**
     * Holds the latest fetchData job so that a new fetch cancels the one before it.
     */
    private var fetchJob: Job? = null
    private val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    /**
     * A StateFlow keeps its last value, so a click event stays current until acknowledgeEvent
     * replaces it.
     */
    private val events: MutableStateFlow<Event> = MutableStateFlow(Event.AcknowledgeEvent)

    /**
     * Kept in stream order: each PointsEntry.id is an index into this list, and onTransactionClick
     * depends on that.
     */
    private var transactions = listOf<Transaction>()
    /**
     * Starts true and changes only in fetchData; a new value appears only in the next Content that
     * observeData builds.
     */
    private var hasPayRequired: Boolean = true

    /**
     * Replay of 1 lets a collector that subscribes after initData still receive the flag.
     */
    var loadingChannel: MutableSharedFlow<Boolean> = MutableSharedFlow(1)

    val state: StateFlow<UiState>
        get() = uiState

    val event: StateFlow<Event>
        get() = events

    fun initData(
        getFacilityInfo: suspend () -> Facility,
        defaultBrasaVioName: String
    ) {
        // If getFacilityInfo or checkPayRequired throws, the screen still starts observing, with
        // an empty message and no pay requirement.
        runSafely(errorHandled = {
            observeData("", false, defaultBrasaVioName)
            false
        }) {
            val facilityInfo = getFacilityInfo()
            val description = facilityInfo.brasaVioDescription
            loadingChannel.emit(facilityInfo.brasaVioDoesNotUsePaymentRequest)
            val payRequired = checkPayRequired()
            observeData(description, payRequired, facilityInfo.brasaVioName)
        }
    }

    fun invalidateAccount() {
        runSafely {
            // Returns without doing anything until observeData has emitted Content at least once.
            val state = uiState.value as? UiState.Content ?: return@runSafely

            val payRequired = checkPayRequired()
            // Changes only this field; the next stream emission rebuilds Content from the
            // payRequired captured when observeData started.
            uiState.emit(state.copy(reserveManageBalance = payRequired))
        }
    }

    private fun observeData(emptyMessage: String, payRequired: Boolean, brasaVioName: String) {
        viewModelScope.launch {
            brasaVioRepository.observeTransactions()
                .onEach {
                    transactions = it
                }
                .map { transactions ->
                    val summary = brasaVioRepository.getSummary(false)
                    val balance = formatCostAmountUseCase.formatSignedDollars(summary.total)
                    // Shows a delta only when it is positive; a zero or negative delta gives null.
                    val balanceDelta =
                        if (summary.delta > 0) {
                            formatCostAmountUseCase.formatSignedDollars(summary.delta)
                        } else {
                            null
                        }
                    // withIndex runs before grouping, so every row keeps its index in the full
                    // list. For example, days A, A, B give group A with ids 0 and 1 and group B
                    // with id 2, because groupBy keeps first-seen order.
                    val groups = transactions.withIndex().groupBy { dateUtils.getStartOfDay(it.value.dateTime) }
                        .map { group ->
                            PointsGroup(
                                title = formatTitleDateUseCase.getDateLabel(group.key),
                                entries = group.value.map { (index, transaction) ->
                                    toRowUi(transaction, index)
                                }
                            )
                        }
                    UiState.Content(
                        balance = balance,
                        hasPayRequired = hasPayRequired,
                        balanceDelta = balanceDelta,
                        groups = groups,
                        emptyMessage = if (transactions.isEmpty()) emptyMessage else null,
                        reserveManageBalance = payRequired,
                        brasaVioName = brasaVioName
                    )
                }
                .catch { handleError(it) }
                .collect {
                    uiState.emit(it)
                }
        }
    }

    protected open suspend fun checkPayRequired(): Boolean = false

    fun onTransactionClick(data: PointsEntry) {
        // An id that no longer fits the current list, for example after the list shrank, is
        // ignored.
        val transaction = transactions.getOrNull(data.id) ?: return

        viewModelScope.launch {
            events.emit(
                Event.TransactionClicked(
                    toDetailUi(transaction)
                )
            )
        }
    }

    private fun toDetailUi(transaction: Transaction): TransactionDetail {
        val fullName = "${transaction.giftFirstName} ${transaction.giftLastName}".trimMargin()
        // fullName is both the text argument and the annotated part, so the name inside the title
        // can be styled separately.
        return TransactionDetail(
            title = AnnotatedTextViewData(
                text = formatTransactionName(transaction, fullName),
                annotatedPart = fullName
            ),
            amount = formatAmount(transaction.amount),
            date = dateUtils.formatSystemZonedDateTime(transaction.dateTime, dateFormat),
            subtitle = transaction.message,
            notesSubtitle = transaction.description,
            messageSubtitle = transaction.notes
        )
    }

    private fun toRowUi(transaction: Transaction, index: Int): PointsEntry {
        return PointsEntry(
            id = index,
            title = formatTransactionName(transaction, transaction.giftFirstName),
            time = dateUtils.formatSystemZonedDateTime(transaction.dateTime, shortTimeFormat),
            description = if (transaction.message.isBlank()) null else transaction.message,
            amount = formatAmount(transaction.amount),
            direction = TransferDirection.fromAmount(transaction.amount)
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        invalidateAccount()
        fetchData()
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(Event.AcknowledgeEvent)
        }
    }

    fun fetchData() {
        // Cancels the previous fetch so that only one refresh sequence runs at a time.
        fetchJob?.cancel()
        fetchJob = runSafely {
            brasaVioRepository.getSummary(true)
            brasaVioRepository.refreshTransactions(true)
            val payRequestStatus = brasaVioRepository.getPaymentOptions()
            // True when any payment option has type PAY, otherwise false.
            hasPayRequired = payRequestStatus.find { it.type == PaymentOption.Type.PAY } != null
        }
    }

    protected fun formatAmount(amount: Double): String {
        // An amount of -12.5 gives getSign(-12.5), a space, then formatDollars(12.5); the sign
        // comes only from the use case.
        return "${getTransactionSignUseCase.getSign(amount)} ${formatCostAmountUseCase.formatDollars(abs(amount))}"
    }

    private fun formatTransactionName(
        transaction: Transaction,
        name: String
    ): String {
        // A type that matches neither SENT nor RECEIVED is shown as its raw string.
        return when (TransactionType.fromValue(transaction.type)) {
            TransactionType.SENT -> resourceProvider.getFormattedString(ResourceIds.DimenIds.transactionSentTitle, name)
            TransactionType.RECEIVED -> resourceProvider.getFormattedString(ResourceIds.DimenIds.transactionReceivedTitle, name)
            else -> transaction.type
        }
    }
}
