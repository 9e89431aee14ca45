package giveaway.state

import app.cost.CostEntry
import app.giveaway2.GiveawayTimeLeft
import app.ui.facility.FacilityNameViewData

sealed interface ScreenState {
    data class Data(
        val title: String,
        val image: String,
        val timeLeft: GiveawayTimeLeft?,
        val facilityInfo: FacilityNameViewData,
        val entryCount: String,
        val hasRedemptions: Boolean,
        val properties: List<CostEntry>,
        val hasTerms: Boolean,
        val state: DrawState
    ) : ScreenState

    data object Loading : ScreenState
}
