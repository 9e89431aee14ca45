package feedpost

import app.feed2.FeedItemViewData

/** The single post screen: [Loading] until the post is found among the published ones. */
sealed interface FeedPostState {
    data object Loading : FeedPostState

    /**
     * The post as found among the published ones, in the feed's view data.
     */
    data class Loaded(val item: FeedItemViewData) : FeedPostState
}
