package ui.vellevex.details.state

import app.ui.facility.FacilityNameViewData
import cost.CostEntry

/** What the tee-time details screen shows (BaseMidaZoDetailsViewModel): loading, then the fetched details. */
sealed interface ViewState {
    /**
     * Shown until the details arrive. Loaded's fields are ready-to-show text, apart from the
     * counts, the total and facilityName.
     */
    object Loading : ViewState

    /**
     * The tee time's day, date, time and course, the player counts it offers and the one chosen
     * (null until the golfer picks one), with the total for that count; facilityName only when
     * the screen shows the facility.
     */
    data class Loaded(
        val dayOfWeek: String,
        val date: String,
        val time: String,
        val players: String,
        val playerQuantities: List<Int>,
        val groupSize: Int?,
        val course: String,
        val amenities: List<String>,
        val calculatedTotal: CostEntry?,
        val facilityName: FacilityNameViewData?,
    ) : ViewState
}

/** The one-off events of the tee-time details screen, each shown until the screen acknowledges it. */
sealed interface UiEvent {
    /**
     * The resting value, meaning no event is waiting to be shown.
     */
    object Idle : UiEvent

    /** The tee time is being held. */
    object Loading : UiEvent

    /** The held or fetched price differs from the one the golfer saw: [price] is the new one. */
    data class PriceChanged(val price: String) : UiEvent

    /** The hold went through and the reservation offers add-on products. */
    object Accepted : UiEvent

    /** The hold went through and there are no add-on products. */
    object Declined : UiEvent

    /**
     * Carries display text rather than a code, so the message is settled before it reaches the
     * screen.
     */
    data class ErrorDialog(val message: String) : UiEvent
}
