/*
 * Drives a facility's payment list screen: it loads the facility's info and location filters,
 * observes the repository's payments for the facility, filters them by the chosen location and
 * maps them into display rows. Taps on rows and on their options become BrasaVioAction values on a
 * single StateFlow that the screen reads and clears through acknowledgeEvent. filterState holds
 * the tab UI, selectedFilterId drives the filtering, and transactions keeps the latest filtered
 * domain list that every tap handler searches by id. initData must assign facilityInfo before
 * observeTransactions runs, because row mapping reads its timezone.
 */
package com.evsara.admin.presentation.ui.brasavio.main

import alerts.AlertUi
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsEvent.BrasaVioEvent
import analytics.events.AnalyticsProperties
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.admin.R
import app.usecase.utils.CurrencyFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import dropdown.DropDownItem
import app.golf.HostInfo
import brasavio.BrasaVioAction
import brasavio.BrasaVioAction.DeletePayment
import brasavio.BrasaVioAction.OpenPaymentDetails
import brasavio.BrasaVioAction.OpenPaymentQr
import brasavio.BrasaVioAction.RefreshTransactions
import brasavio.BrasaVioAction.RefundPayment
import brasavio.BrasaVioAction.ShowOptions
import brasavio.BrasaVioOption
import brasavio.BrasaVioOption.BrasaVioOptionAction
import app.briridex.BrasaVioTransactionViewData
import app.briridex.PaymentTabState
import app.briridex.PaymentTabState.PaymentTabData
import app.info.InfoService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import payment.BrasaVioPayment
import payment.BrasaVioPayment.BrasaVioPaymentStatus
import payment.brasaVioPaymentToAnalytics
import brasavio.repository.PaymentRepository
import app.core.TimeFormatter
import tracking.AnalyticsDataHolder
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

/**
 * Most work runs in viewModelScope, and every screen request is published as the current value of
 * actions rather than as a one-off event.
 */
@HiltViewModel
class BrasaVioMainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hostRepository: InfoService,
    private val brasaVioRepository: PaymentRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val dateUtils: TimeFormatter,
    private val paymentAnalyticsDataHolder: AnalyticsDataHolder
) : BaseSharedViewModel() {

    /**
     * Stays EmptyPaymentTab until initData emits PaymentTabData; the transactions collector only
     * changes PaymentTabData, so rows arriving earlier are dropped.
     */
    private val filterState = MutableStateFlow<PaymentTabState>(
        PaymentTabState.EmptyPaymentTab
    )

    /**
     * A StateFlow holds one action at a time and skips a value equal to the current one, so
     * resetting to AcknowledgeEvent lets the same action be emitted again later.
     */
    private val actions = MutableStateFlow<BrasaVioAction>(BrasaVioAction.AcknowledgeEvent)

    /**
     * -1 means all locations, matching the id of the first filter entry built in initData.
     */
    private val selectedFilterId = MutableStateFlow(-1)

    /**
     * Holds the list after location filtering, so taps can only resolve payments visible under the
     * current filter.
     */
    private var transactions = listOf<BrasaVioPayment>()

    private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()

    lateinit var facilityInfo: HostInfo

    /**
     * With replay = 1, a collector started later still receives the most recent event.
     */
    var analyticsEvents = MutableSharedFlow<AnalyticsEvent>(replay = 1)

    val actionState: StateFlow<BrasaVioAction>
        get() = actions

    val tabState: StateFlow<PaymentTabState>
        get() = filterState

    init {
        initData()
    }

    private fun initData() {
        // Started on the main loop's next turn, not at once: Hilt sets the injected fields
        // (resourceProvider, read below) only after the constructor returns, and a facility info
        // read that completes without suspending would otherwise reach them first.
        runSafely(viewModelScope + Dispatchers.Main, showLoading = true) {
            // Assigned before observeTransactions starts, because mapTransactions reads
            // facilityInfo.timezone for each row.
            facilityInfo = hostRepository.getFacilityInfo(facilityId, false)
            val locations = facilityInfo.brasaVioLocations
            // The 'All' entry always sits at index 0 and each location follows in the order given.
            // For example, two locations give three entries, with ids -1 and then the two location
            // ids.
            val filters = listOf(
                DropDownItem(
                    id = -1,
                    name = resourceProvider.getString(R.string.ManageBrasaVio_TransactionFilter_All)
                )
            ) + locations.map {
                DropDownItem(
                    id = it.id,
                    name = it.name
                )
            }

            // transactions = null leaves the rows empty until the collector fills them in.
            filterState.emit(
                value = PaymentTabData(
                    transactions = null,
                    filters = filters,
                    selectedIndex = 0, //Always All
                    clubName = facilityInfo.brasaVioName
                )
            )
            // Started only after filterState holds PaymentTabData, so the collector's first update
            // has a tab to copy into.
            observeTransactions()
            // The cached list shows at once; the backend's list then replaces it.
            refreshTransactions()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Clears the per-item analytics gathered during the previous visible session before
        // Started is tracked.
        paymentAnalyticsDataHolder.clear()
        trackEvent(BrasaVioEvent.Started)
        // Each start launches a collector that tracks one event from analyticsEvents and then
        // ends. Because of the replay, that can be the last event emitted before this start.
        owner.lifecycleScope.launch {
            analyticsEvents.take(1).collect { trackEvent(it) }
        }
    }

    fun observeTransactions() {
        viewModelScope.launch {
            // flatMapLatest restarts the inner mapping on every new payment list, and
            // selectedFilterId gives its current value at once. So each list is filtered by the
            // current location, and a filter change re-filters the latest list. With filter 3 and
            // payments at locations 3, 5 and 3, two rows result. On an upstream error, catch
            // clears the pending action and collection ends.
            brasaVioRepository
                .observePayments(facilityId)
                .flatMapLatest { payments ->
                    selectedFilterId.map { filterId ->
                        if (filterId == -1) payments else payments.filter { it.locationId == filterId }
                    }
                }
                .onEach { newTransactions ->
                    transactions = newTransactions
                }
                .map { it.mapTransactions() }
                .catch { acknowledgeEvent() }
                .collect { items ->
                    filterState.update { state ->
                        (state as? PaymentTabData)?.copy(transactions = items) ?: state
                    }
                }
        }
    }

    fun onFilterItemSelect(item: DropDownItem) {
        // Returns early before initData has built the tab data.
        val tabData = filterState.value as? PaymentTabData ?: return
        val oldItem = tabData.filters[tabData.selectedIndex]
        // Filters are compared by id, so choosing the active filter again changes nothing and
        // tracks no event.
        if (item.id == oldItem.id) {
            return
        }

        trackEvent(BrasaVioEvent.FilterChanged(
            oldValue = oldItem.name,
            newValue = item.name
        ))

        // The tab is emitted first with the new index and empty rows. Setting the filter id then
        // makes the collector re-filter and fill in the rows. indexOf needs item to equal one of
        // tabData.filters.
        viewModelScope.launch {
            val newTabData = tabData.copy(
                transactions = null,
                selectedIndex = tabData.filters.indexOf(item)
            )

            filterState.emit(
                value = newTabData
            )
            selectedFilterId.emit(
                value = item.id
            )
        }
    }

    fun onNewPaymentClick() {
        trackEvent(BrasaVioEvent.NewPayment)
        viewModelScope.launch {
            actions.emit(
                BrasaVioAction.NewPayment(
                    facilityId = facilityId,
                    paymentId = null
                )
            )
        }
    }

    fun refresh(){
        refreshTransactions()
    }

    fun onTransactionClick(data: BrasaVioTransactionViewData) {
        viewModelScope.launch {
            // The lookup fails if the payment is no longer in the filtered list, and then nothing
            // is tracked or emitted.
            val clickedItem = transactions.find { it.id == data.id } ?: return@launch
            paymentAnalyticsDataHolder.analytics.add(clickedItem.brasaVioPaymentToAnalytics())
            trackEvent(BrasaVioEvent.TransactionOpened(paymentAnalyticsDataHolder.analytics))
            // Pending rows open the QR screen. Any other status records tapping mode for analytics
            // and then opens the details.
            actions.emit(
                if (data.status == BrasaVioTransactionViewData.TransactionStatus.Pending) {
                    OpenPaymentQr(
                        facilityId = facilityId,
                        paymentId = clickedItem.id
                    )
                } else {
                    setOptionsMode(false)
                    OpenPaymentDetails(
                        facilityId = facilityId,
                        paymentId = clickedItem.id
                    )
                }
            )
        }
    }

    fun onTransactionOptionSelected(data: BrasaVioOption) {
        viewModelScope.launch {
           // Tracks the chosen option only when the payment is in the current list. The same
           // option action is logged as VIEW_QR or as a details view depending on the payment's
           // status.
           with(transactions.find { it.id == data.id }){
               if (this != null) {
                   transactions.find { it.id == data.id }?.let {
                       val options = it.brasaVioPaymentToAnalytics()
                       val option = data.action.toOptionAction(it.status)
                       trackEvent(BrasaVioEvent.OptionSelected(options.put("option", option.value)))
                   }
               }
           }
            // REFUND and DELETE only publish the request with showConfirmation = false.
            // refundPayment and deletePayment act later, and only while that action is still
            // current.
            val action: BrasaVioAction
            when (data.action) {
                BrasaVioOptionAction.REFUND -> {
                    action = RefundPayment(
                        paymentId = data.id,
                        showConfirmation = false
                    )
                }

                BrasaVioOptionAction.DETAILS -> {
                    // DETAILS needs the payment's status, so it emits nothing if the payment is
                    // gone. The other choices use data.id alone.
                    val clickedItem = transactions.find { it.id == data.id } ?: return@launch
                    action =
                        if (clickedItem.status == BrasaVioPaymentStatus.PENDING) {
                            OpenPaymentQr(
                                facilityId = facilityId,
                                paymentId = clickedItem.id
                            )
                        } else {
                            OpenPaymentDetails(
                                facilityId = facilityId,
                                paymentId = clickedItem.id
                            )
                        }
                }

                BrasaVioOptionAction.DELETE -> {
                    action = DeletePayment(
                        paymentId = data.id,
                        showConfirmation = false
                    )
                }

                BrasaVioOptionAction.NEW_REQUEST -> {
                    action = BrasaVioAction.NewPayment(
                        facilityId = facilityId,
                        paymentId = data.id
                    )
                }
            }
            // When no earlier branch returned, the chosen action becomes the current one for the
            // screen to handle.
            actions.emit(action)
        }

    }

    fun onTransactionOptionsClick(data: BrasaVioTransactionViewData) {
        viewModelScope.launch {
            // Analytics and options mode are recorded only if the payment is found. The options
            // below are emitted either way.
            transactions.find { it.id == data.id }?.let {
                val paymentAnalytics = it.brasaVioPaymentToAnalytics()
                paymentAnalyticsDataHolder.analytics.add(paymentAnalytics)
                setOptionsMode(true)
                trackEvent(BrasaVioEvent.OptionsOpened(paymentAnalytics))
            }
            // Paid is matched by type because it carries the payment method; Pending and Refunded
            // are matched by equality. Paid offers details, refund and request again. Refunded
            // offers details and request again.
            val options = when (data.status) {
                is BrasaVioTransactionViewData.TransactionStatus.Paid -> {
                    listOf(
                        BrasaVioOption(
                            id = data.id,
                            name = resourceProvider.getString(R.string.ManageBrasaVio_Options_TransactionDetails),
                            action = BrasaVioOptionAction.DETAILS
                        ),
                        BrasaVioOption(
                            id = data.id,
                            name = resourceProvider.getString(R.string.ManageBrasaVio_Options_RefundPayment),
                            action = BrasaVioOptionAction.REFUND
                        ),
                        BrasaVioOption(
                            id = data.id,
                            name = resourceProvider.getString(R.string.ManageBrasaVio_Options_RequestAgain),
                            action = BrasaVioOptionAction.NEW_REQUEST
                        )
                    )
                }

                // The QR entry uses the DETAILS action, which onTransactionOptionSelected sends to
                // the QR screen for pending payments.
                BrasaVioTransactionViewData.TransactionStatus.Pending -> {
                    listOf(
                        BrasaVioOption(
                            id = data.id,
                            name = resourceProvider.getString(R.string.ManageBrasaVio_Options_ViewQR),
                            action = BrasaVioOptionAction.DETAILS
                        ),
                        BrasaVioOption(
                            id = data.id,
                            name = resourceProvider.getString(R.string.ManageBrasaVio_Options_DeletePayment),
                            action = BrasaVioOptionAction.DELETE
                        )
                    )
                }

                BrasaVioTransactionViewData.TransactionStatus.Refunded -> {
                    listOf(
                        BrasaVioOption(
                            id = data.id,
                            name = resourceProvider.getString(R.string.ManageBrasaVio_Options_TransactionDetails),
                            action = BrasaVioOptionAction.DETAILS
                        ),
                        BrasaVioOption(
                            id = data.id,
                            name = resourceProvider.getString(R.string.ManageBrasaVio_Options_RequestAgain),
                            action = BrasaVioOptionAction.NEW_REQUEST
                        )
                    )
                }
            }
            actions.emit(
                ShowOptions(options)
            )
        }
    }

    /**
     * source is passed to the repository unchanged and defaults to null.
     */
    fun refreshTransactions(
        source: Int? = null,){
            runSafely(showLoading = true) {
                // Tells the screen a refresh is in progress before the request starts.
                actions.emit(RefreshTransactions)
                // The returned value is not used here. Rows on screen change only through the
                // observePayments collector in observeTransactions.
                brasaVioRepository.getPayments(
                    facilityId,
                    source,
                    true
                )
                // Reached only if getPayments completes without throwing.
                acknowledgeEvent()
            }
        }


    fun deletePayment(paymentId: Int) {
        // Proceeds only while a DeletePayment action, published from the options, is current. Any
        // other current action makes the call a no-op.
        val deleteAction = actions.value as? DeletePayment ?: return

        runSafely(showLoading = true,
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            // The copy with showConfirmation = true replaces the pending request before the
            // repository call. The error handler clears it again by acknowledging.
            actions.emit(
                deleteAction.copy(
                    showConfirmation = true
                )
            )
            brasaVioRepository.deletePayment(
                facilityId = facilityId,
                paymentId = paymentId
            )
            // Tracked only if the payment is still in the filtered list at this point.
            transactions.find { it.id == paymentId }?.let{
                trackEvent(BrasaVioEvent.PaymentDeleted(
                    it.brasaVioPaymentToAnalytics()
                        .put("source", BrasaVioEvent.Screen.LIST.value)
                ))
            }

            // Clears the pending delete action before the success dialog is shown.
            acknowledgeEvent()
            uiEventFlow.emit(
                DialogState.Success(
                    alert = AlertUi(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.PaymentDetails_DeleteSuccess),
                        type = AlertUi.AlertType.DefaultAlertType
                    )
                )
            )
        }
    }

    fun refundPayment(paymentId: Int) {
        // Like deletePayment, it needs the current action to be a RefundPayment from the options.
        // Otherwise it returns without calling the repository.
        val tabData = actions.value as? RefundPayment ?: return

        runSafely(showLoading = true,
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            // Confirms the pending refund request before the repository is asked to refund; on
            // failure the error handler acknowledges and clears it.
            actions.emit(
                tabData.copy(
                    showConfirmation = true
                )
            )
            brasaVioRepository.refundPayment(
                facilityId = facilityId,
                paymentId = paymentId
            )
            transactions.find { it.id == paymentId }?.let{
                trackEvent(BrasaVioEvent.PaymentRefunded(
                    it.brasaVioPaymentToAnalytics()
                        .put("source", BrasaVioEvent.Screen.LIST.value)
                ))
            }
            acknowledgeEvent()
            uiEventFlow.emit(
                DialogState.Success(
                    alert = AlertUi(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.PaymentDetails_RefundSuccess),
                        type = AlertUi.AlertType.DefaultAlertType
                    )
                )
            )
        }
    }

    /**
     * The emission runs in a launched coroutine, so actionState may still show the old action
     * right after this returns.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            actions.emit(BrasaVioAction.AcknowledgeEvent)
        }
    }

    /**
     * Each row shows the amount plus the fee, so an amount of 20 with a fee of 2 is formatted from
     * 22. The creation time is rendered in the facility's timezone.
     */
    private fun List<BrasaVioPayment>.mapTransactions(): List<BrasaVioTransactionViewData> {
        return map { payment ->
            BrasaVioTransactionViewData(
                id = payment.id,
                title = payment.title,
                description = dateUtils.formatZonedDateTime(payment.createdAt, facilityInfo.timezone, "MMM dd, yyyy"),
                status = when (payment.status) {
                    // This when has no else, so the compiler requires a branch for every payment
                    // status.
                    BrasaVioPaymentStatus.PENDING -> BrasaVioTransactionViewData.TransactionStatus.Pending
                    BrasaVioPaymentStatus.COMPLETED -> BrasaVioTransactionViewData.TransactionStatus.Paid(payment.paymentMethod)
                    BrasaVioPaymentStatus.REFUNDED -> BrasaVioTransactionViewData.TransactionStatus.Refunded
                },
                amount = formatCostAmountUseCase.formatDollars(payment.amount + payment.fee)
            )
        }
    }

    /**
     * Maps a chosen option to its analytics type. The payment status is needed only to split
     * DETAILS into its two cases.
     */
    private fun BrasaVioOptionAction.toOptionAction(
        paymentStatus: BrasaVioPaymentStatus
    ): BrasaVioEvent.OptionSelected.OptionType {
        return when (this) {
            BrasaVioOptionAction.REFUND -> BrasaVioEvent.OptionSelected.OptionType.REFUND
            // Pending payments have no transaction details yet, so DETAILS on them is logged as
            // viewing the QR.
            BrasaVioOptionAction.DETAILS -> if (paymentStatus == BrasaVioPaymentStatus.PENDING) BrasaVioEvent.OptionSelected.OptionType.VIEW_QR else BrasaVioEvent.OptionSelected.OptionType.VIEW_TRANSACTION_DETAILS
            BrasaVioOptionAction.DELETE -> BrasaVioEvent.OptionSelected.OptionType.DELETE
            BrasaVioOptionAction.NEW_REQUEST -> BrasaVioEvent.OptionSelected.OptionType.REQUEST_AGAIN
        }
    }

    /**
     * true records OPTIONS mode and false records TAPPING_ITEM on the shared analytics holder,
     * where later item events can read it.
     */
    private fun setOptionsMode(it: Boolean) {
        paymentAnalyticsDataHolder.mode =
            if (it) BrasaVioEvent.ItemInteraction.Mode.OPTIONS else BrasaVioEvent.ItemInteraction.Mode.TAPPING_ITEM
    }

}
