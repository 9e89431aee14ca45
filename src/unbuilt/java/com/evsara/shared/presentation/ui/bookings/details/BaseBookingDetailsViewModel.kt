/*
 * Abstract ViewModel for a booking details screen: subclasses supply the booking id, facility,
 * completion flag and message text, and this base loads customer info, refreshes the booking and
 * streams it into uiState. onCreate has to run first, because it sets the lateinit facility and
 * customerInfo and starts the observation that sets bookingDetails. The cancel, leave, share and
 * terms actions read those fields, and reading one before it is set throws. User actions report
 * results through the single events flow, and DismissError is its resting value.
 */
package com.evsara.shared.presentation.ui.bookings.details

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dialog.DialogData
import dz.DialogData.DialogType
import ew.YardsType
import ex.AppResources.StringRes
import hb0.YardsRepository
import k00.AnalyticsDataHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kx.ViewDataMapper
import kx.ViewDataMapper.BookingDetailsInput
import l90.CustomerInfo
import lx.BookingDetailsEvent
import lx.BookingDetailsUiState
import n90.Facility
import q80.GetFormattedYardsAmountByTypeUseCase
import sa0.ReservationRepository
import t80.AccountRepository
import va0.BookingDetails
import vv.AnalyticsValues.Booking.OpenLocation
import vv.AnalyticsValues.Booking.ShareOrigin
import vv.AnalyticsValues.User.UserOrigin
import vv.BookingAnalytics
import z50.ShareMessageProvider

abstract class BaseBookingDetailsViewModel(
    private val reservationRepository: ReservationRepository,
    private val accountRepository: AccountRepository,
    private val yardsRepository: YardsRepository,
    private val shareMessageProvider: ShareMessageProvider,
    private val viewDataMapper: ViewDataMapper,
    private val getFormattedYardsAmountByTypeUseCase: GetFormattedYardsAmountByTypeUseCase,
    private val analyticsDataHolder: AnalyticsDataHolder
) : BaseSharedViewModel() {

    /**
     * Used for refresh, observation, the invite link, analytics and add-players navigation, while
     * the cancel and leave repository calls use bookingDetails.id.
     */
    abstract fun bookingId(): Int

    abstract suspend fun loadFacility(): Facility

    abstract fun isBookingCompleted(): Boolean

    abstract suspend fun loadMessageText(): String?

    abstract suspend fun loadInviteText(): String

    private val _uiState = MutableStateFlow<BookingDetailsUiState>(BookingDetailsUiState.Loading)
    val uiState: StateFlow<BookingDetailsUiState> get() = _uiState

    /**
     * As a StateFlow, events holds only the latest value and does not re-deliver one equal to the
     * current value, so acknowledgeEvent resets it to DismissError between events.
     */
    private val _events = MutableStateFlow<BookingDetailsEvent>(BookingDetailsEvent.DismissError)
    val events: StateFlow<BookingDetailsEvent> get() = _events

    /**
     * Assigned on every emission of the observed booking flow, not directly in onCreate.
     */
    private lateinit var bookingDetails: BookingDetails
    private lateinit var customerInfo: CustomerInfo
    private lateinit var facility: Facility

    /**
     * Cache for the formatted invite reward amount, filled on the first share and reused
     * afterwards.
     */
    private var yardsRewardAmount: String? = null

    //region Events
    fun cancelBooking() {
        // On failure the events flow goes back to DismissError and the error goes to processError;
        // the returned flag is interpreted by runSafely.
        runSafely(
            createScope(),
            onError = {
                _events.emit(BookingDetailsEvent.DismissError)
                processError(it)
                true
            }
        ) {
            _events.emit(BookingDetailsEvent.CancelBookingStarted)
            // The repository call comes before analytics and the dialog, so a failure here skips
            // both and goes to onError.
            reservationRepository.cancelReservation(bookingDetails.id)

            trackEvent(
                BookingAnalytics.Event.CancelBooking(
                    bookingId = bookingId(),
                    priceA = bookingDetails.priceA,
                    priceB = bookingDetails.priceB,
                    priceC = bookingDetails.priceC,
                    playerCount = bookingDetails.playerCount
                )
            )

            val dialogData = DialogData(
                title = resourceProvider.getString(StringRes.CANCEL_TITLE),
                text = resourceProvider.getString(StringRes.CANCEL_MESSAGE),
                type = DialogType.Info
            )

            _events.emit(BookingDetailsEvent.ShowCancelConfirmation(dialogData))
        }
    }

    fun leaveBooking() {
        // Unlike cancelBooking, a failure here only resets events and returns false, without
        // calling processError.
        runSafely(
            createScope(),
            onError = {
                _events.emit(BookingDetailsEvent.DismissError)
                false
            }
        ) {
            _events.emit(BookingDetailsEvent.LeaveBookingStarted)
            // Leaving needs the customer's email from the customerInfo loaded in onCreate.
            reservationRepository.leaveReservation(bookingDetails.id, customerInfo.email)

            trackEvent(
                BookingAnalytics.Event.LeaveBooking(bookingDetails.id)
            )

            val dialogData = DialogData(
                title = resourceProvider.getString(StringRes.LEAVE_TITLE),
                text = resourceProvider.getString(StringRes.LEAVE_MESSAGE),
                type = DialogType.Info
            )

            _events.emit(BookingDetailsEvent.ShowLeaveConfirmation(dialogData))
        }
    }

    fun onCancelClick() {
        viewModelScope.launch { _events.emit(BookingDetailsEvent.CancelClicked) }
    }

    fun onLeaveBookingClick() {
        viewModelScope.launch { _events.emit(BookingDetailsEvent.LeaveClicked) }
    }

    fun onSendMessageClick() {
        runSafely {
            analyticsDataHolder.setOrigin(UserOrigin.PROFILE)

            (_uiState.value as? BookingDetailsUiState.Content)?.let {
                _uiState.emit(it.copy(isMessageSending = true))
            }

            // The finally block clears the flag even if loadMessageText throws, and it re-reads
            // _uiState.value so that any newer Content emitted meanwhile is the one copied.
            try {
                // A null text emits MessageUnavailable instead of SendMessage.
                loadMessageText()?.let {
                    _events.emit(BookingDetailsEvent.SendMessage(it))
                } ?: _events.emit(BookingDetailsEvent.MessageUnavailable)
            } finally {
                (_uiState.value as? BookingDetailsUiState.Content)?.let {
                    _uiState.emit(it.copy(isMessageSending = false))
                }
            }
        }
    }

    fun onShareClick() {
        // On failure acknowledgeEvent launches a reset to DismissError in viewModelScope.
        runSafely(
            onError = {
                acknowledgeEvent()
                false
            }
        ) {
            _events.emit(BookingDetailsEvent.ShareClicked)
            // ShareClicked is emitted before the invite link and reward amount are fetched.
            val inviteLink = reservationRepository.getInviteLink(bookingId())
            val message = shareMessageProvider.buildShareMessage(
                bookingDetails.startTime,
                facility.name,
                facility.address,
                bookingDetails.playerCount,
                facility.location.zoneId,
                ensureShareReservationYardsRewardAmount(),
                inviteLink
            )
            _events.emit(BookingDetailsEvent.ShareLink(message))
            trackEvent(
                BookingAnalytics.Event.ShareBooking(
                    bookingDetails.id,
                    bookingDetails.startTime,
                    ShareOrigin.BOOKING_DETAILS
                )
            )
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            // Needs bookingDetails, which observeBookingDetails sets.
            _events.emit(BookingDetailsEvent.TermsClicked(bookingDetails.termsUrl))
        }
    }

    fun openAddPlayers(openLocation: OpenLocation) {
        viewModelScope.launch {
            _events.emit(BookingDetailsEvent.AddPlayers(bookingId(), openLocation))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { _events.emit(BookingDetailsEvent.DismissError) }
    }

    //endregion

    //region Lifecycle
    override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner).also {
        // The order matters: facility and customerInfo must be set before observation starts,
        // because the mapper uses both. If any step throws, the later steps do not run and uiState
        // is not updated.
        runSafely {
            facility = loadFacility()
            customerInfo = accountRepository.fetchCustomerInfo(forceReload = false)
            reservationRepository.refreshBooking(bookingId(), force = true)
            observeBookingDetails(facility, customerInfo)

            // For a completed booking the add-players screen opens right away, with
            // BOOKING_COMPLETED as its location.
            if (isBookingCompleted()) {
                openAddPlayers(OpenLocation.BOOKING_COMPLETED)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) = super.onStart(owner).also {
        // Tracked on every onStart, so returning to the screen logs BookingOpened again.
        trackEvent(BookingAnalytics.Event.BookingOpened(bookingId()))
    }
    //endregion

    private fun observeBookingDetails(facility: Facility, customerInfo: CustomerInfo) {
        // Each emission first updates bookingDetails and then maps to a UI state. catch handles
        // exceptions from the source and from mapping, and after it the flow completes, so updates
        // stop.
        viewModelScope.launch {
            reservationRepository.observeBooking(bookingId())
            .onEach { bookingDetails = it }
            .map { viewDataMapper.map(BookingDetailsInput(it, facility, customerInfo)) }
            .catch { processError(it) }
            .collect { _uiState.emit(it) }
        }
    }

    private suspend fun ensureShareReservationYardsRewardAmount(): String {
        // Yards are fetched without a forced reload and formatted for NEW_CUSTOMER_INVITE only
        // while the cache is null.
        if (yardsRewardAmount == null) {
            val yards = yardsRepository.fetchYards(forceReload = false)
            yardsRewardAmount = getFormattedYardsAmountByTypeUseCase(yards, YardsType.NEW_CUSTOMER_INVITE)
        }
        return yardsRewardAmount.orEmpty()
    }
}
