/*
 * The screen is either loading or showing `Data`; `Data` nests a `DrawState`, so the draw section
 * can change without the other fields changing.
 */
package giveaway.state

import cost.CostEntry
import app.giveaway2.GiveawayTimeLeftViewData
import app.ui.facility.FacilityNameViewData

sealed interface ScreenState {
    /**
     * `timeLeft` may be null, and `entryCount` is held as a String rather than a number.
     */
    data class Data(
        val title: String,
        val image: String,
        val timeLeft: GiveawayTimeLeftViewData?,
        val facilityInfo: FacilityNameViewData,
        val entryCount: String,
        val hasRedemptions: Boolean,
        val properties: List<CostEntry>,
        val hasTerms: Boolean,
        val state: DrawState
    ) : ScreenState

    data object Loading : ScreenState
}
