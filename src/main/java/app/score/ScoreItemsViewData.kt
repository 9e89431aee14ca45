/*
 * A titled group of score rows; each row holds a round id, its round data and facility info that
 * defaults to null.
 */
package app.score

import app.scoring.summary.RoundViewData

import app.ui.facility.FacilityNameViewData

data class ScoreItemsViewData(val title: String, val items: List<Item>) {
    data class Item(
        val roundId: Int,
        val data: RoundViewData,
        val facilityInfo: FacilityNameViewData? = null
    )
}
