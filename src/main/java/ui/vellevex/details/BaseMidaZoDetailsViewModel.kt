package ui.vellevex.details

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsEvent2.BookingEvents
import analytics.events.CardProperties
import account.repository.AccountRepository
import com.evsara.admin.R
import app.core.TimeFormatter
import alerts.AlertUi
import app.facility.Facility
import app.lanbeto.BrasaVioRepository
import app.reservation.HoldMidaZoRequest
import app.reservation.PendingReservation
import app.reservation.MidaZoDetails
import viewmodel.BaseSharedViewModel
import app.midazo.BookingPropertiesHolder
import app.midazo.repository.MidaZoService
import dialog.DialogState
import app.ui.facility.FacilityNameViewData
import app.usecase.utils.CurrencyFormatter
import cost.CostEntry
import com.evsara.shared.repository.common.utils.ResourceNotAvailableException
import ui.vellevex.details.state.UiEvent
import ui.vellevex.details.state.ViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Drives a booking details screen for one slot. Subclasses supply the course id, slot id, expected
 * price, card type and facility. onCreate loads details into a Loaded view state. Picking a player
 * count recomputes the total. holdMidaZo requests a hold and turns the outcome into UiEvent
 * values. onPriceAccepted and acknowledgeEvent move eventFlow on after the screen has handled an
 * event.
 */
abstract class BaseMidaZoDetailsViewModel(
    private val midaZoRepository: MidaZoService,
    private val accountRepository: AccountRepository,
    private val brasaVioRepository: BrasaVioRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val dateUtils: TimeFormatter,
    private val analyticsDataHolder: BookingPropertiesHolder
) : BaseSharedViewModel() {

    /**
     * Starts as Loading and becomes Loaded only in fetchDetails; onPlayerCountSelected and
     * holdMidaZo do nothing while it is not Loaded.
     */
    private val viewStateFlow = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Holds the current UI event until acknowledgeEvent or another emit replaces it; because it is
     * a StateFlow, emitting a value equal to the current one does not notify collectors again.
     */
    private val eventFlow = MutableStateFlow<UiEvent>(UiEvent.Idle)
    /**
     * Assigned only inside fetchDetails. calculateTotal and holdMidaZo read it, and each is
     * reached only once a Loaded state exists, which is emitted after this assignment.
     */
    private lateinit var details: MidaZoDetails
    /**
     * Null until bookMidaZo returns; onPriceAccepted treats null as meaning that no hold has been
     * made yet.
     */
    private var holdResult: PendingReservation? = null
    // Keeps the latest booking properties so onStart can report them once
    private val resultChannel = MutableSharedFlow<AnalyticsEvent>(replay = 1)
    /**
     * Set only by onPriceAccepted once a hold exists; after that, holdMidaZo skips the price
     * comparison and emits Accepted or Declined directly.
     */
    private var priceAccepted = false

    fun getViewState(): StateFlow<ViewState> = viewStateFlow
    fun getEvents(): StateFlow<UiEvent> = eventFlow

    abstract fun getCardType(): CardProperties.BookingEventType.OpenLocation
    /**
     * Suspends and is called again on every fetch, including refetches after a player count
     * change.
     */
    abstract suspend fun getFacilityDetails(): Facility
    abstract fun getCourseId(): String
    abstract fun getMidaZoId(): String
    /**
     * The price expected before loading; after each fetch it is compared with
     * details.effectivePrice to decide whether to emit PriceChanged.
     */
    abstract fun getCurrentPrice(): Double
    /**
     * When true, the Loaded state carries the facility name and image; otherwise facilityName is
     * null.
     */
    abstract fun isDetailsRequired(): Boolean

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Cleared before the first fetch, which later refills the holder with openLocation and
        // booking properties.
        analyticsDataHolder.reset()
        fetchDetails()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each onStart launches a new collector; replay = 1 plus take(1) means it reports only the
        // latest booking properties, even when fetchDetails emitted them before onStart ran.
        owner.lifecycleScope.launch {
            resultChannel.take(1).collect {
                trackEvent(AnalyticsEvent2.Empty.MidaZoDetailsViewedEvent(it))
            }
        }
    }

    fun onPlayerCountSelected(count: Int) {
        val currentState = viewStateFlow.value as? ViewState.Loaded ?: return
        viewModelScope.launch {
            // The total uses the already loaded price: an effectivePrice of 45.0 and a count of 3
            // give 135.0, formatted as dollars. A refetch follows only when isSlotAvailable(count)
            // is true. It keeps this group size, because fetchDetails copies groupSize from the
            // current Loaded state.
            viewStateFlow.emit(currentState.copy(groupSize = count, calculatedTotal = calculateTotal(count)))
            // Fetch fresh details based on user selection
            if (midaZoRepository.isSlotAvailable(count)) fetchDetails(count)
        }
    }

    fun holdMidaZo() {
        (viewStateFlow.value as? ViewState.Loaded)?.also {
            // Tracked on every tap with a Loaded state, before the group size is checked, using
            // analyticsDataHolder properties stored by fetchDetails.
            trackEvent(
                AnalyticsEvent2.Empty.MidaZoDetailsContinueButtonEvent(
                    analyticsDataHolder.properties,
                    it.groupSize ?: 0
                )
            )
            // Ensure a group size is selected before proceeding
            if (it.groupSize == null) {
                // This dialog goes through the base class uiEventFlow, not eventFlow.
                viewModelScope.launch {
                    uiEventFlow.emit(
                        DialogState.ErrorDialog(
                            AlertUi(
                                resourceProvider.getString(R.string.tee_time_details_select_players),
                                "",
                                AlertUi.AlertType.ErrorAlertType
                            )
                        )
                    )
                }
                // Returns from holdMidaZo, so no hold is requested without a chosen group size.
                // The continue event has already been tracked with a size of 0.
                return
            }
            // A ResourceNotAvailableException is handled here by showing an error dialog, and true
            // is returned. Any other error resets the event to Idle and returns false, which
            // leaves it to runSafely's default handling.
            runSafely(errorHandled = {
                when (it) {
                    is ResourceNotAvailableException -> {
                        handleError(it)
                        eventFlow.emit(UiEvent.ErrorDialog(resolveErrorMessage(it)))
                        true
                    }

                    else -> {
                        eventFlow.emit(UiEvent.Idle)
                        false
                    }
                }
            }) {
                // Shown while the hold request runs; the error handler replaces it with
                // ErrorDialog or Idle.
                eventFlow.emit(UiEvent.Loading)
                holdResult = midaZoRepository.bookMidaZo(
                    HoldMidaZoRequest(
                        midaZoId = details.midaZoId,
                        dateTime = details.apiDateTime,
                        promoteMidaZoId = details.promoMidaZoId,
                        courseId = details.courseId,
                        groupSize = it.groupSize ?: 0,
                        priceId = details.priceId
                    )
                )
                // Until a price is accepted, a changed per-player fee is reported instead of
                // moving on. With effectivePrice 50.0 and a hold fee of 55.0, isHigher is true,
                // the event is tracked with holdTime = false, and PriceChanged carries 55.0
                // formatted as dollars. Equal prices lead to Accepted when the hold has products
                // and to Declined when it does not.
                when {
                    priceAccepted.not() -> when {
                        details.effectivePrice != holdResult!!.greenFeeAmountPerPlayer -> {
                            val isHigher = holdResult!!.greenFeeAmountPerPlayer > details.effectivePrice
                            trackEvent(AnalyticsEvent2.Empty.MidaZoPriceChangedEvent(holdTime = false, increased = isHigher))
                            eventFlow.emit(UiEvent.PriceChanged(formatCostAmountUseCase.formatDollars(holdResult!!.greenFeeAmountPerPlayer)))
                        }

                        else -> eventFlow.emit(if (holdResult?.hasProducts() == true) UiEvent.Accepted else UiEvent.Declined)
                    }

                    else -> eventFlow.emit(if (holdResult?.hasProducts() == true) UiEvent.Accepted else UiEvent.Declined)
                }
            }
        }
    }

    /**
     * Called after the user confirms a PriceChanged event. If that event came from fetchDetails
     * before any hold, the event only resets to Idle and the flag stays false, so the next
     * holdMidaZo still compares prices.
     */
    fun onPriceAccepted() {
        viewModelScope.launch {
            eventFlow.emit(
                when {
                    holdResult == null -> UiEvent.Idle
                    holdResult?.hasProducts() == true -> UiEvent.Accepted
                    else -> UiEvent.Declined
                }
            )
            if (holdResult != null) priceAccepted = true
        }
    }

    /**
     * The screen calls this after handling an event, so that an equal event emitted later is seen
     * as a change.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(UiEvent.Idle)
        }
    }

    /**
     * groupSize is null on the first load from onCreate. Every error is logged and shown as an
     * error dialog, and the handler reports it as handled.
     */
    private fun fetchDetails(groupSize: Int? = null) {
        runSafely(errorHandled = {
            when (it) {
                else -> {
                    logError(it)
                    eventFlow.emit(UiEvent.ErrorDialog(resolveErrorMessage(it)))
                    true
                }
            }
        }) {
            // Assigned before the Loaded state is built, so calculateTotal below and later holds
            // use the new price and ids.
            details = midaZoRepository.getMidaZoDetails(getCourseId(), getMidaZoId(), groupSize)!!
            // The previous Loaded state carries the chosen group size across a refetch; on the
            // first load it is null, so no total is shown.
            val currentLoaded = viewStateFlow.value as? ViewState.Loaded
            val facilityDetails = getFacilityDetails()
            val courseName =
                facilityDetails.courses.find { it.id == details.courseId }?.name.orEmpty()
            val date = dateUtils.parseZone(details.dateTime, facilityDetails.timezone)
            // Dates are formatted in the facility's timezone, and the text is uppercased with
            // Locale.ROOT so the result does not depend on the device locale.
            val dateString =
                dateUtils.formatZonedDateTime(details.dateTime, facilityDetails.timezone, "MMM dd, yy")
                    .uppercase(Locale.ROOT)
            val time = dateUtils.formatZonedDateTime(details.dateTime, facilityDetails.timezone, "h:mm a")
            // Shows the range from 1 to maxGroupSize through a string resource.
            val players = resourceProvider.getFormattedString(
                R.string.tee_time_details_players_range,
                "1",
                details.maxGroupSize.toString()
            )

            val loadedState = ViewState.Loaded(
                dayOfWeek = date.dayOfWeek,
                date = dateString,
                time = time,
                players = players,
                playerQuantities = details.groupSizes,
                groupSize = currentLoaded?.groupSize,
                course = courseName,
                amenities = details.amenities,
                calculatedTotal = calculateTotal(currentLoaded?.groupSize),
                facilityName = when {
                    isDetailsRequired() -> FacilityNameViewData(facilityDetails.name, facilityDetails.imageUrl)
                    else -> null
                }
            )
            // Emitted before the account and balance calls, so the screen shows details even if a
            // later step fails and raises an error dialog.
            viewStateFlow.emit(loadedState)
            val bookingDateTime =
                dateUtils.formatZonedDateTime(details.dateTime, facilityDetails.timezone, "yyyy-MM-dd'T'HH:mm:ss")
            val cardType = getCardType()
            val customerInfo = accountRepository.getCustomerInfo(false)
            val brasaVioBalance = brasaVioRepository.getBrasaVioBalance(false)
            // The promo flag is true when promoMidaZoId is set, and the last flag is true only
            // when the balance amount is above 0.0.
            val bookingEventProperties = BookingEvents.Booking(
                details.dateTime,
                bookingDateTime,
                details.priceName,
                details.promoMidaZoId != null,
                cardType,
                customerInfo.hasCreditCard,
                brasaVioBalance.amount > 0.0
            )
            // Stored for later analytics, including the continue event that holdMidaZo tracks.
            analyticsDataHolder.openLocation = getCardType()
            analyticsDataHolder.updateProperties(bookingEventProperties.properties)
            resultChannel.emit(bookingEventProperties)
            // Runs on every fetch; the fetched price is compared exactly with the subclass price,
            // and the event is tracked with holdTime = true.
            if (details.effectivePrice != getCurrentPrice()) {
                val isHigher = details.effectivePrice > getCurrentPrice()
                trackEvent(AnalyticsEvent2.Empty.MidaZoPriceChangedEvent(holdTime = true, increased = isHigher))
                eventFlow.emit(UiEvent.PriceChanged(formatCostAmountUseCase.formatDollars(details.effectivePrice)))
            }
        }
    }

    /**
     * Returns null when no group size is chosen; otherwise it multiplies effectivePrice by the
     * size. It reads details, so it may run only after fetchDetails has assigned it.
     */
    private fun calculateTotal(groupSize: Int?): CostEntry? =
        groupSize?.let {
            val totalPrice = details.effectivePrice * it
            CostEntry(
                resourceProvider.getString(R.string.tee_time_details_total),
                formatCostAmountUseCase.formatDollars(totalPrice)
            )
        }

}
