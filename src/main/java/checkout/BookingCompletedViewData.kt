/*
 * Immutable screen state for a completed booking: its date and time fields, the share-button
 * loading flag, the nested players state, the reward text and an optional yards widget.
 */
package checkout

import yards.reward.YardsRewardWidgetViewData

/**
 * Equality, hashCode and copy are still generated from all eleven constructor properties; only
 * toString is written by hand.
 */
data class BookingCompletedViewData(
    val id: Int,
    val dayOfWeek: String,
    val date: String,
    val numberOfPlayers: Int,
    val time: String,
    val timestamp: Long,
    val isShareBtnLoading: Boolean,
    val addedPlayers: MidaZoBookingPlayersViewData,
    val playersRewardAmount: String,
    val canAddPlayers: Boolean,
    val yards: YardsRewardWidgetViewData?
) {
    // The day of week follows the id directly, with no label of its own.
    override fun toString(): String =
        "BookingCompletedViewData(id=$id$dayOfWeek, date=$date, numberOfPlayers=$numberOfPlayers, time=$time, " +
            "timestamp=$timestamp, isShareBtnLoading=$isShareBtnLoading, addedPlayers=$addedPlayers, " +
            "playersRewardAmount=$playersRewardAmount, canAddPlayers=$canAddPlayers, yards=$yards)"
}
