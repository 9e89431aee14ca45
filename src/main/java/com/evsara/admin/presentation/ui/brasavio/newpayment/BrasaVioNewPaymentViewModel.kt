/*
 * Backs the new-payment screen for one facility. On creation it loads the facility's collectors
 * and locations and moves the view state from Loading to Loaded. The form is prefilled from an
 * existing payment when a paymentId is present, and otherwise from the stored selection. Edit
 * handlers read the current Loaded state and emit a modified copy. Submission sends the payment,
 * stores the chosen collector and location, and publishes a PaymentSubmitted event that stays in
 * eventFlow until acknowledgeEvent resets it to None.
 */
package com.evsara.admin.presentation.ui.brasavio.newpayment

import analytics.events.AnalyticsEvent.BrasaVioEvent.NewPaymentSubmitted
import analytics.events.AnalyticsEvent.BrasaVioEvent.NewPaymentViewed
import analytics.events.AnalyticsEvent.BrasaVioEvent.RequestMode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import config.AppConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import dropdown.DropDownItem
import app.golf.HostInfo
import app.core.NumberFormatter
import brasavio.repository.PaymentRepository
import app.info.InfoService
import fielddata.ActionUrl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.brasavio.ParseBrasaVioAmountUseCase as ParseGolfCashAmountUseCase
import payment.PaymentRequest
import screen.NewPaymentEvent
import screen.NewPaymentViewState
import selection.GolfCashSelection
import app.usecase.utils.CurrencyFormatter
import app.usecase.utils.ProcessInputAmountUseCase
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
class BrasaVioNewPaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hostRepository: InfoService,
    private val brasaVioRepository: PaymentRepository,
    private val appConfigRepository: AppConfigRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val processInputAmountUseCase: ProcessInputAmountUseCase,
    private val parseBrasaVioAmountUseCase: ParseGolfCashAmountUseCase,
    private val formatUtils: NumberFormatter,
) : BaseSharedViewModel() {

    /**
     * Required argument; toInt throws NumberFormatException if the saved string is not an integer.
     */
    private val facilityId: Int = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    /**
     * Null when the argument is absent or not numeric. Null means NORMAL mode with a blank amount;
     * a number means REQUEST_AGAIN mode with the old payment's values.
     */
    private val paymentId: Int? = savedStateHandle.get<String>("paymentId")?.toIntOrNull()

    private val viewStateFlow = MutableStateFlow<NewPaymentViewState>(NewPaymentViewState.Loading)
    /**
     * Holds a one-shot navigation event. It stays set until acknowledgeEvent replaces it with
     * None.
     */
    private val eventFlow = MutableStateFlow<NewPaymentEvent>(NewPaymentEvent.None)

    init {
        initData()
    }

    val viewState: StateFlow<NewPaymentViewState>
        get() = viewStateFlow

    val eventFlowState: StateFlow<NewPaymentEvent>
        get() = eventFlow

    private fun resolveRequestMode(): RequestMode =
        if (paymentId == null) RequestMode.NORMAL else RequestMode.REQUEST_AGAIN

    private fun initData() {
        runSafely {
            val facilityInfo = hostRepository.getFacilityInfo(facilityId)
            val existingPayment = paymentId?.let { brasaVioRepository.getPayment(facilityId, it) }
            // Prefill from the existing payment when requesting again, otherwise from the last saved selection
            val payload = if (existingPayment != null) {
                // The amount is shown formatted, and the button starts enabled because a valid
                // amount is already present.
                NewPaymentPayload(
                    selectedCollectedByPosition = facilityInfo.findCollectedByPosition(existingPayment.collectedById),
                    selectedLocationPosition = facilityInfo.findLocationPosition(existingPayment.locationId),
                    amount = formatCostAmountUseCase.formatSignedDollars(existingPayment.amount),
                    isButtonEnabled = true,
                )
            } else {
                // Reached when paymentId is null or getPayment returned null. The amount starts as
                // "$" with the button disabled until a parsable amount is typed.
                val savedSelection = appConfigRepository.loadConfig()
                NewPaymentPayload(
                    selectedCollectedByPosition = facilityInfo.findCollectedByPosition(savedSelection.collectedById),
                    selectedLocationPosition = facilityInfo.findLocationPosition(savedSelection.locationId),
                    amount = "$",
                    isButtonEnabled = false,
                )
            }

            // The selected positions index into these mapped lists, which keep the order of
            // facilityInfo's lists, so the find*Position results line up with the dropdown items.
            viewStateFlow.emit(
                NewPaymentViewState.Loaded(
                    collectedBys = facilityInfo.brasaVioCollectedBys.map { DropDownItem(it.id, it.name) },
                    selectedCollectedByPosition = payload.selectedCollectedByPosition,
                    locations = facilityInfo.brasaVioLocations.map { DropDownItem(it.id, it.name) },
                    selectedLocationPosition = payload.selectedLocationPosition,
                    actionUrl = ActionUrl(payload.amount),
                    note = "",
                    isButtonEnabled = payload.isButtonEnabled,
                )
            )
        }
    }

    fun onAmountChange(amount: String) {
        // Input arriving before loading finishes is dropped, because only a Loaded state can be
        // copied.
        val state = viewStateFlow.value as? NewPaymentViewState.Loaded ?: return
        runSafely {
            val parsedAmount = parseBrasaVioAmountUseCase.parse(amount)
            // The value parsed from the amount currently on screen is passed as the sign, falling
            // back to "$" when that parse gives null.
            val sign = parseBrasaVioAmountUseCase.parse(state.actionUrl.value) ?: "$"
            val normalizedAmount = parsedAmount?.let { processInputAmountUseCase.process(it, sign) }

            // If the new input does not parse, normalizedAmount is null. The field then becomes
            // prependDollarSign("") and the submit button is disabled.
            viewStateFlow.emit(
                state.copy(
                    actionUrl = ActionUrl(
                        formatCostAmountUseCase.prependDollarSign(normalizedAmount.orEmpty())
                    ),
                    isButtonEnabled = parsedAmount != null,
                )
            )
        }
    }

    /**
     * The state is read before launching, and the new position is the index of an equal item in
     * collectedBys.
     */
    fun onCollectedBySelectionChange(item: DropDownItem) {
        val state = viewStateFlow.value as? NewPaymentViewState.Loaded ?: return
        viewModelScope.launch {
            viewStateFlow.emit(
                state.copy(
                    selectedCollectedByPosition = state.collectedBys.indexOf(item),
                )
            )
        }
    }

    fun onLocationSelectionChange(item: DropDownItem) {
        val state = viewStateFlow.value as? NewPaymentViewState.Loaded ?: return
        viewModelScope.launch {
            viewStateFlow.emit(
                state.copy(
                    selectedLocationPosition = state.locations.indexOf(item),
                )
            )
        }
    }

    fun onNoteChange(note: String) {
        val state = viewStateFlow.value as? NewPaymentViewState.Loaded ?: return
        viewModelScope.launch {
            viewStateFlow.emit(
                state.copy(note = note)
            )
        }
    }

    /**
     * Runs the whole submit sequence in order: parse, dialog, analytics, request, save selection,
     * dismiss, navigate.
     */
    fun onSubmitClick() {
        runSafely {
            val state = viewStateFlow.value as? NewPaymentViewState.Loaded ?: return@runSafely
            // An unparsable amount ends submission silently, before any dialog or request. A
            // parsed string that is not numeric becomes -1.0.
            val amount = parseBrasaVioAmountUseCase.parse(state.actionUrl.value)
                ?.let { formatUtils.parseDoubleOrDefault(it, -1.0) }
                ?: return@runSafely

            // Emitted before the request. Dismissed is emitted only after both makePayment and
            // saveSelection return.
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)

            // Assumes both positions are valid indices into the current lists.
            val selectedCollectedBy = state.collectedBys[state.selectedCollectedByPosition]
            val selectedLocation = state.locations[state.selectedLocationPosition]
            trackEvent(
                NewPaymentSubmitted(
                    collectedByName = selectedCollectedBy.name,
                    locationName = selectedLocation.name,
                    amount = amount,
                    note = state.note,
                    requestMode = resolveRequestMode(),
                )
            )
            // The response id is carried in the PaymentSubmitted event.
            val response = brasaVioRepository.makePayment(
                PaymentRequest(
                    facilityId = facilityId,
                    collectedById = selectedCollectedBy.id,
                    locationId = selectedLocation.id,
                    amount = amount,
                    note = state.note,
                )
            )
            // Stored only after makePayment returns, recording the collector and location ids that
            // were just submitted.
            appConfigRepository.saveSelection(
                GolfCashSelection(
                    locationId = selectedLocation.id,
                    collectedById = selectedCollectedBy.id,
                )
            )

            uiEventFlow.emit(DialogState.Dismissed)
            // The event stays in eventFlow until acknowledgeEvent clears it.
            eventFlow.emit(
                NewPaymentEvent.PaymentSubmitted(
                    facilityId = facilityId,
                    paymentId = response.id,
                )
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fires on every resume, not once per screen, tagged with the mode derived from paymentId.
        trackEvent(NewPaymentViewed(resolveRequestMode()))
    }

    /**
     * Must be called after handling an event, so that the same PaymentSubmitted is not acted on
     * again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(NewPaymentEvent.None)
        }
    }

    /**
     * Example: with location ids [5, 9], id 9 gives 1, id 7 gives the default 0, and null gives 0.
     */
    fun HostInfo.findLocationPosition(id: Int?, defaultPosition: Int = 0): Int {
        return id?.let { selectedId ->
            brasaVioLocations.indexOfFirst { it.id == selectedId }.takeIf { it != -1 }
        } ?: defaultPosition
    }

    /**
     * Works the same way over brasaVioCollectedBys: an id that is absent or null falls back to
     * defaultPosition.
     */
    fun HostInfo.findCollectedByPosition(id: Int?, defaultPosition: Int = 0): Int {
        return id?.let { selectedId ->
            brasaVioCollectedBys.indexOfFirst { it.id == selectedId }.takeIf { it != -1 }
        } ?: defaultPosition
    }

    /**
     * Holds the values that differ between the existing-payment and saved-selection branches of
     * initData.
     */
    private data class NewPaymentPayload(
        val selectedCollectedByPosition: Int,
        val selectedLocationPosition: Int,
        val amount: String,
        val isButtonEnabled: Boolean,
    )
}
