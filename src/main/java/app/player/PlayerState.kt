/*
 * Models a player screen as loading, or loaded with profile, feed and round stats.
 */
package app.player

import app.buddy2.BuddyStatus
import app.feed2.FeedState

sealed interface PlayerState {
    /**
     * A singleton with no values, shared by every loading state.
     */
    data object Loading : PlayerState
    data class Data(
        val name: String,
        val username: String?,
        val pictureUrl: String,
        val isBrasaVioEnabled: Boolean,
        val isChatAvailable: Boolean,
        val status: BuddyStatus?,
        val brasaVioName: String,
        val feedListViewState: FeedState?,
        val stats: RoundStatsViewData
    ) : PlayerState
}
