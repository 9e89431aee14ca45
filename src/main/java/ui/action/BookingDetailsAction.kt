package ui.action

import app.booking.cost.BookingCostViewData
import app.ui.facility.FacilityNameViewData
import checkout.MidaZoBookingPlayersViewData

/**
 * What the golfer's booking details show, as BookingDetailsViewDataMapper builds it. Written from
 * that mapper: only the members it sets.
 */
sealed interface BookingDetailsAction {
    /**
     * A loaded booking: its day, date and time at the course, course, amenities and add-ons, the
     * cost rows and total, what the golfer may do about it (cancellationState), its players, and
     * the facility's name only when the screen shows it.
     */
    data class Content(
        val dayOfWeek: String,
        val date: String,
        val numberOfPlayers: Int,
        val time: String,
        val courseName: String,
        val amenities: List<String>,
        val addOns: List<String>,
        val costViewData: BookingCostViewData,
        val totalCost: String,
        val cancellationState: CancellationState,
        val disableBookingButton: Boolean,
        val midaZoPlayers: MidaZoBookingPlayersViewData,
        val facilityName: FacilityNameViewData?,
    ) : BookingDetailsAction {
        /** The booking player's choice to cancel, or another player's to change the players. */
        sealed interface CancellationState {
            /** The booking player's: [enabled] while the tee time is ahead and not cancelled. */
            data class Cancellable(val enabled: Boolean) : CancellationState

            /** Another player's: [enabled] when the booking lets its players change. */
            data class PlayersChangeable(val enabled: Boolean) : CancellationState
        }
    }
}
