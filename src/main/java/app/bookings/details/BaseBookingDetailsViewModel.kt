/*
 * Drives a booking details screen. onCreate loads the facility and customer info, refreshes the
 * reservation, then observes it and maps each update into ScreenState.Content on screenStateFlow.
 * Click handlers emit UiAction values on eventsFlow, and acknowledgeEvent puts it back to Idle.
 * Subclasses supply the facility, reservation id, completed and editable flags, and the chat link.
 * The lateinit facility, customerInfo and bookingDetails are filled by onCreate and the observer,
 * so handlers that read them depend on those having run first.
 */
package app.bookings.details

import tracking.AnalyticsDataHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import analytics.events.CardProperties.BookingEventType.OpenLocation
import analytics.events.CardProperties.BookingEventType.ShareLocation
import analytics.events.CardProperties.Chat.Screen
import app.yards.repository.YardsRepository
import app.customer.CustomerInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.facility.Facility
import yards2.GetFormattedYardsAmountByTypeUseCase
import app.yards4.YardEventType
import com.evsara.admin.R
import viewmodel.BaseSharedViewModel
import app.midazo.InviteMessageFormatter
import account.repository.AccountRepository
import app.reservation2.ReservationRepository
import alerts.AlertUi
import app.booking.BookingDetails
import booking.mappers.BookingDetailsViewDataMapper
import ui.action.ScreenState
import ui.action.UiAction

abstract class BaseBookingDetailsViewModel(
    private val reservationRepository: ReservationRepository,
    private val accountRepository: AccountRepository,
    private val yardsRepository: YardsRepository,
    private val shareMessageProvider: InviteMessageFormatter,
    private val viewDataMapper: BookingDetailsViewDataMapper,
    private val getFormattedYardsAmountByTypeUseCase: GetFormattedYardsAmountByTypeUseCase,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseSharedViewModel() {

    /**
     * Stays Loading until the first reservation update has been mapped, or until handleError acts.
     */
    private val screenState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val screenStateFlow: StateFlow<ScreenState>
        get() = screenState
    /**
     * A StateFlow drops an emission equal to its current value, so resetting to Idle between
     * actions lets the same action be delivered again.
     */
    private val events = MutableStateFlow<UiAction>(UiAction.Idle)
    val eventsFlow: StateFlow<UiAction>
        get() = events
    /**
     * Caches the formatted reward amount for share text; null means not fetched yet.
     */
    private var inviteMessage: String? = null

    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException, for example when onCreate failed early or no
     * reservation update has arrived yet.
     */
    private lateinit var facility: Facility
    private lateinit var customerInfo: CustomerInfo
    private lateinit var bookingDetails: BookingDetails

    abstract suspend fun loadFacility(): Facility

    abstract fun reservationId(): Int

    abstract fun isBookingCompleted(): Boolean

    abstract fun isEditable(): Boolean

    abstract suspend fun loadShareText(): String?

    abstract suspend fun loadChatLink(): String?

    private suspend fun ensureShareReservationYardsRewardAmount(): String {
        // If the formatter returns null, the cache stays null, so the next share fetches the
        // rewards again.
        if (inviteMessage == null) {
            val balances = yardsRepository.fetchRewards(false)

            inviteMessage = getFormattedYardsAmountByTypeUseCase.formatAmountForType(
                yardsEvents = balances,
                earnYardType = YardEventType.NEW_CUSTOMER_INVITE
            )
        }

        // Falls back to an empty string, so the share text is still built without an amount.
        return inviteMessage ?: ""
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(UiAction.Idle)
        }
    }

    /**
     * Both arguments are captured for every mapping, while isEditable() is evaluated again on each
     * emission.
     */
    private fun observeBookingDetails(facility: Facility, customerInfo: CustomerInfo) {
        viewModelScope.launch {
            reservationRepository.observe(reservationId())
                // keep the latest details for the click handlers
                .onEach {
                    // bookingDetails is only ever set here, so cancel, leave, share and terms need
                    // at least one emission first.
                    bookingDetails = it
                }
                .map {
                    ScreenState.Content(viewDataMapper.map(
                        input = BookingDetailsViewDataMapper.Input(
                            bookingDetails = it,
                            facility = facility,
                            customerInfo = customerInfo,
                            includeFacilityName = isEditable()
                        )
                    ))
                }
                .catch {
                    // catch only sees errors from observe, onEach and map, and the flow then
                    // completes, so the screen receives no further updates after an error.
                    handleError(it)
                }
                .collect {
                    screenState.emit(it)
                }
        }
    }

    fun cancelBooking() {
        runSafely(
            showLoading = true,
            errorHandled = {
                events.emit(UiAction.Idle)
                handleError(it)
                true
            }
        ) {
            // CancelLoading goes out before the network call so the UI can show progress; on
            // failure errorHandled resets events to Idle so the loading action does not stick.
            events.emit(UiAction.CancelLoading)
            // The repository call uses the id from the loaded details, while the analytics event
            // uses reservationId().
            reservationRepository.cancel(bookingDetails.id)
            trackEvent(
                AnalyticsEvent.Booking.Cancelled(
                    reservationId = reservationId(),
                    reservationTotal = bookingDetails.totalAmount,
                    dueOnline = bookingDetails.amountDueOnline,
                    dueAtCourse = bookingDetails.amountDueAtCourse,
                    numberOfPlayers = bookingDetails.numberOfPlayers
                )
            )
            // Sent only after the cancel call returns without throwing; on failure errorHandled
            // resets events to Idle and calls handleError.
            events.emit(
                UiAction.CancelSuccess(
                    AlertUi(
                        resourceProvider.getString(R.string.booking_cancel_success_title),
                        resourceProvider.getString(R.string.booking_cancel_success_message),
                        AlertUi.AlertType.DefaultAlertType
                    )
                )
            )
        }
    }

    fun leaveBooking() {
        // Unlike cancelBooking, errorHandled here skips handleError and returns false.
        runSafely(
            showLoading = true,
            errorHandled = {
                events.emit(UiAction.Idle)
                false
            }
        ) {
            events.emit(UiAction.LeaveLoading)
            // Leaving needs both the loaded details and customerInfo.guid from onCreate.
            reservationRepository.leave(bookingDetails.id, customerInfo.guid)
            trackEvent(AnalyticsEvent.Booking.Left(bookingDetails.id))
            events.emit(
                UiAction.LeaveSuccess(
                    AlertUi(
                        resourceProvider.getString(R.string.booking_leave_success_title),
                        resourceProvider.getString(R.string.booking_leave_success_message),
                        AlertUi.AlertType.DefaultAlertType
                    )
                )
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Order matters: facility and customerInfo must be assigned before observeBookingDetails
        // captures them. A throw at any step skips every later step.
        runSafely {
            facility = loadFacility()
            customerInfo = accountRepository.getCustomerInfo(false)
            reservationRepository.refresh(reservationId(), true)
            // Launches its own coroutine and returns at once, so the completed check below does
            // not wait for the first details.
            observeBookingDetails(facility, customerInfo)
            if (isBookingCompleted()) {
                // For completed bookings the add-players screen opens straight away, tagged with
                // the BOOKING_COMPLETED location.
                openAddPlayers(OpenLocation.BOOKING_COMPLETED)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fires on every resume, so returning to the screen counts as another view.
        trackEvent(AnalyticsEvent.Booking.DetailsViewed(reservationId()))
    }

    fun onCancelClick() {
        viewModelScope.launch {
            events.emit(UiAction.Cancel)
        }
    }

    fun onLeaveBookingClick() {
        viewModelScope.launch {
            // Only emits Close; the actual leave happens through leaveBooking.
            events.emit(UiAction.Close)
        }
    }

    fun onShareClick() {
        runSafely(
            errorHandled = {
                acknowledgeEvent()
                false
            }
        ) {
            // On any failure below, errorHandled calls acknowledgeEvent, which clears ShareLoading
            // back to Idle.
            events.emit(UiAction.ShareLoading)
            val inviteLink = reservationRepository.getInviteLink(reservationId())
            val shareMessage = shareMessageProvider.buildInviteText(
                time = bookingDetails.dateTime,
                courseName = facility.name,
                address = facility.address.toSingleLine(),
                playerCount = bookingDetails.numberOfPlayers,
                timezone = facility.timezone,
                yardsRewardAmount = ensureShareReservationYardsRewardAmount(),
                inviteLink = inviteLink
            )
            // Analytics is tracked after the Share action is emitted, so a tracking error cannot
            // block sharing.
            events.emit(UiAction.Share(shareMessage))
            trackEvent(
                AnalyticsEvent.Booking.Shared(
                    bookingDetails.id,
                    bookingDetails.dateTime,
                    ShareLocation.BOOKING_DETAILS
                )
            )
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            // Reads bookingDetails directly, so a click before the first update throws.
            events.emit(UiAction.OpenTerms(bookingDetails.description))
        }
    }

    fun onSendMessageClick() {
        runSafely {
            analyticsDataHolder.track(Screen.PROFILE)
            (screenState.value as? ScreenState.Content)?.let {
                screenState.emit(it.copy(isLoading = true))
            }
            // finally clears isLoading even when loadChatLink throws.
            try {
                // A null link becomes ChatUnavailable instead of a ToChat navigation.
                loadChatLink()?.let {
                    events.emit(UiAction.ToChat(it))
                } ?: run {
                    events.emit(UiAction.ChatUnavailable)
                }
            } finally {
                (screenState.value as? ScreenState.Content)?.let {
                    screenState.emit(it.copy(isLoading = false))
                }
            }
        }
    }

    /**
     * Public so the UI can call it, and also used by onCreate for completed bookings.
     */
    fun openAddPlayers(openLocation: OpenLocation) {
        viewModelScope.launch {
            events.emit(UiAction.ToAddPlayers(reservationId(), openLocation))
        }
    }
}
