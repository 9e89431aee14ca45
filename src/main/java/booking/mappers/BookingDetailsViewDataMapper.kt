/*
 * Turns booking details, the facility and the current customer into the content state shown on the
 * booking details screen. Times are read in the facility's timezone. The cost section is built by
 * the injected cost mapper. The player list is built by appending the booking player to the added
 * players, sorting with the nested comparator and dropping nulls. Whether the current customer is
 * the booking player decides the cancellation state and whether players may be changed.
 */
package booking.mappers

import app.booking.AddedPlayer
import app.booking.BookingDetails
import app.core.TimeFormatter
import app.customer.CustomerInfo
import app.facility.Facility
import common.Cap
import app.midazo.toMidaZoViewState
import app.ui.facility.FacilityNameViewData
import app.usecase.utils.CurrencyFormatter
import checkout.MidaZoBookingPlayersViewData
import di.support.InjectableMember
import ui.action.BookingDetailsAction
import java.util.Locale

class BookingDetailsViewDataMapper
@InjectableMember
constructor(
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val bookingCostViewDataMapper: BookingCostViewDataMapper,
    private val dateUtils: TimeFormatter,
) : Cap<BookingDetailsViewDataMapper.Input, BookingDetailsAction.Content> {
    // Orders the booking player first, then the current customer, then everyone else.
    class BookingDetailsComparator(private val bookingDetails: BookingDetails, private val input: Input) : Comparator<AddedPlayer?> {
        /**
         * Each player gets a rank of 1, 2 or 3, and ranks are compared in ascending order. Equal
         * ranks return 0, so sortedWith keeps their existing order.
         */
        override fun compare(p0: AddedPlayer?, p1: AddedPlayer?): Int {
            fun scorePlayer(player: AddedPlayer?): Int = when {
                // This branch is checked first, so a booking player who is also the customer ranks
                // 1. A null player also ranks 1 when the booking player is null, because both
                // usernames are then null.
                player?.username == bookingDetails.bookingPlayer?.username -> 1
                player?.username == input.customerInfo.username -> 2
                else -> 3
            }
            val score0 = scorePlayer(p0)
            val score1 = scorePlayer(p1)
            return score0.compareTo(score1)
        }
    }

    override fun map(input: Input): BookingDetailsAction.Content {
        val bookingDetails = input.bookingDetails
        // This parsed value is used only for the day of week. The date and time strings are
        // formatted separately from the raw dateTime.
        val zonedDateTime = dateUtils.parseZone(bookingDetails.dateTime, input.facility.timezone)
        val currentDate = dateUtils.getCurrentEpoch()
        val isBookingPlayer = bookingDetails.bookingPlayer?.username == input.customerInfo.username
        // The nullable booking player goes on the end before sorting, and filterNotNull drops it
        // afterwards if it is null.
        val players =
            (bookingDetails.addedPlayers + bookingDetails.bookingPlayer).sortedWith(
                BookingDetailsComparator(bookingDetails, input),
            ).filterNotNull()
        return BookingDetailsAction.Content(
            dayOfWeek = zonedDateTime.dayOfWeek,
            date = dateUtils.formatZonedDateTime(bookingDetails.dateTime, input.facility.timezone, "MMM dd, yy").uppercase(Locale.ROOT),
            numberOfPlayers = bookingDetails.numberOfPlayers,
            time = dateUtils.formatZonedDateTime(bookingDetails.dateTime, input.facility.timezone, "h:mm a"),
            courseName = bookingDetails.courseName,
            amenities = bookingDetails.amenities,
            addOns = bookingDetails.addOns,
            costViewData =
                bookingCostViewDataMapper.map(
                    BookingCostViewDataMapper.Input(
                        bookingDetails.amountDueOnline,
                        bookingDetails.amountDueAtCourse,
                        bookingDetails.greensFeeAmount,
                        bookingDetails.greensFeeBySchedulePlayerGroups,
                        bookingDetails.totalAmount,
                        bookingDetails.adjustments,
                    ),
                ),
            totalCost = formatCostAmountUseCase.formatSignedDollars(bookingDetails.totalAmount),

            cancellationState =
                when {
                    // Cancellable is true only when the booking's dateTime is greater than the
                    // value from getCurrentEpoch and the booking is not cancelled. Players who are
                    // not the booking player get the players-changeable state instead.
                    isBookingPlayer ->
                        BookingDetailsAction.Content.CancellationState.Cancellable(
                            bookingDetails.dateTime > currentDate && !bookingDetails.isCancelled,
                        )

                    else -> BookingDetailsAction.Content.CancellationState.PlayersChangeable(bookingDetails.canChangePlayers)
                },
            disableBookingButton = false,
            midaZoPlayers =
                MidaZoBookingPlayersViewData(
                    totalPlayerCount = bookingDetails.numberOfPlayers,
                    players =
                        players.map {
                            // The id comes from the player's hashCode, so two players with equal
                            // hash codes get the same id.
                            it.toMidaZoViewState(
                                id = it.hashCode(),
                                currentUser = it.username == input.customerInfo.username,
                            )
                        },
                    canChangePlayers = bookingDetails.canChangePlayers && isBookingPlayer,
                ),
            facilityName = FacilityNameViewData(input.facility.name, input.facility.imageUrl).takeIf { input.includeFacilityName },
        )
    }

    // If includeFacilityName is false, the facilityName field of the output is null.
    data class Input(
        val bookingDetails: BookingDetails,
        val facility: Facility,
        val customerInfo: CustomerInfo,
        val includeFacilityName: Boolean,
    )
}
