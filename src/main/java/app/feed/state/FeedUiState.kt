/*
 * Feed UI state is either Loading or Data, so a when over it is exhaustive.
 */
package app.feed.state

import app.feed2.FeedState

sealed interface FeedUiState {
    data object Loading : FeedUiState
    data class Data(
        val name: String,
        val pictureUrl: String,
        val isChatAvailable: Boolean,
        val isCourseInfoAvailable: Boolean,
        val feedListViewState: FeedState = FeedState.Loading
    ) : FeedUiState

}
