package repository.feed

import feed.Feed
import feed.FeedComment
import feed.FeedItem
import feed.FeedItemFeedback
import feed.FeedQuery
import feed.FeedRequest
import feed.ReactionType
import feed.SingleFeedItem

/**
 * The golfer's feed (the golfer app's repository; the admin app binds none). Written from its
 * callers with only the members they use; FeedRepositoryImplementation (still out) implements it.
 */
interface FeedRepository {
    /** Posts the round [roundId]'s score to the feed (the callers' refreshFeed/postRound). */
    suspend fun addScoreToFeed(roundId: Int)

    /** One page of the golfer's main feed, its featured posts beside the items. */
    suspend fun getFeed(request: FeedRequest): Feed

    /** One page of a customer's or a course's own feed. */
    suspend fun getFeedItems(query: FeedQuery): List<FeedItem>

    /** The comments of the post [itemId]. */
    suspend fun getComments(itemId: Int): FeedItemFeedback

    /** Adds [text] as a comment to the post [itemId]; returns the post's comments after it. */
    suspend fun postComment(itemId: Int, text: String): List<FeedComment>

    /** Removes the comment [commentId] from the post [itemId]; returns the comments left. */
    suspend fun deleteComment(itemId: Int, commentId: Int): List<FeedComment>

    /** Reports the comment [commentId] to the course staff. */
    suspend fun reportComment(commentId: Int)

    /** Reports the post [feedItemId] to the course staff. */
    suspend fun reportFeed(feedItemId: Int)

    /** Deletes the signed-in customer's own post [feedItemId]. */
    suspend fun deleteFeed(feedItemId: Int)

    /**
     * Only this call names a reaction type; unlike takes the post alone.
     */
    suspend fun like(feedItemId: Int, reactionType: ReactionType)

    /**
     * The post id alone is enough here; no reaction type is passed.
     */
    suspend fun unlike(feedItemId: Int)

    /** The post [id] with the signed-in golfer's buddy status to its author. */
    suspend fun getSingleFeedItem(id: Int): SingleFeedItem
}
