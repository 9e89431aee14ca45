/*
 * Booking is either idle or holds Data, made of ready-to-show strings, the player options and
 * selection, and an optional cost and facility name.
 */
package app.booking2

import app.ui.facility.FacilityNameViewData
import cost.CostEntry

sealed interface BookingState {
    object BookingIdle : BookingState
    data class Data(
        val dayOfWeek: String,
        val date: String,
        val time: String,
        val playerCount: String,
        val players: List<Int>,
        val selectedPlayers: Int?,
        val course: String,
        val amenities: List<String>,
        val cost: CostEntry?,
        val facilityNameViewData: FacilityNameViewData?
    ) : BookingState
}
