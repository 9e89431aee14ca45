package app.feed.updates

import feed.FeedComment
import feed3.FeedItemUpdate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries comment changes made on a post's comments screen back to the feed lists that show the
 * post: each added or deleted comment becomes a [FeedItemUpdate] with the post's newest comment and
 * the change of its comment count.
 */
@Singleton
class FeedItemUpdatesDataHolder @Inject constructor() {

    private val mutableUpdates = MutableSharedFlow<FeedItemUpdate>(extraBufferCapacity = 16)

    val updates: SharedFlow<FeedItemUpdate> get() = mutableUpdates

    /** A comment was added to [feedItemId]; [lastComment] is now its newest one. */
    fun add(feedItemId: Int, lastComment: FeedComment) {
        mutableUpdates.tryEmit(FeedItemUpdate(feedItemId, lastComment, commentIncrement = 1))
    }

    /** A comment was deleted from [feedItemId]; [lastComment] is the newest one left. */
    fun delete(feedItemId: Int, lastComment: FeedComment) {
        mutableUpdates.tryEmit(FeedItemUpdate(feedItemId, lastComment, commentIncrement = -1))
    }
}
