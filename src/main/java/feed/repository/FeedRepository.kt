/*
 * Declares the suspend calls a host's feed repository offers: reading the published or scheduled
 * list for a host id and a FeedRequest, changing a post, its pictures, reactions and comments
 * through request objects, and listing a host's active giveaways.
 */
package feed.repository

import app.feed.request.AddCommentRequest
import app.feed.request.AddFeedItemRequest
import app.feed.request.AddPictureToFeedItemRequest
import app.feed.request.AddPostReactionRequest
import app.feed.request.DeleteFeedItemRequest
import app.feed.request.FeedReactionRequest
import app.feed.request.FeedRequest
import app.feed.request.RemoveCommentRequest
import app.feed.request.RemovePictureRequest
import app.feed.request.SetAllowReactionsRequest
import app.feed.request.UpdateFeaturedFeedItemRequest
import app.feed.request.UpdateFeedItemRequest
import app.giveaway3.Giveaway
import feed.Feed
import feed.FeedComment
import feed.FeedItem
import feed.FeedItemFeedback

/**
 * The admin feed of one host (a facility, a feed or an aggregator): its published and scheduled
 * posts, their pictures, comments and reactions, and the giveaways a post can promote.
 */
interface FeedRepository {
    /**
     * getFeed reads published posts and getScheduledFeed scheduled ones, both with the same host
     * id and request.
     */
    suspend fun getFeed(facilityId: Int, request: FeedRequest): Feed
    suspend fun getScheduledFeed(facilityId: Int, request: FeedRequest): Feed
    suspend fun addFeedItem(request: AddFeedItemRequest): FeedItem
    suspend fun updateFeaturedFeedItem(request: UpdateFeaturedFeedItemRequest): FeedItem
    suspend fun updateFeedItem(request: UpdateFeedItemRequest): FeedItem
    suspend fun deleteFeedItem(request: DeleteFeedItemRequest)
    /**
     * Unlike the other post changes, adding a picture returns a String and not the updated
     * FeedItem.
     */
    suspend fun addPictureToItem(request: AddPictureToFeedItemRequest): String
    suspend fun removePictureFromItem(request: RemovePictureRequest): FeedItem
    suspend fun getFeedItemFeedback(request: FeedReactionRequest): FeedItemFeedback
    suspend fun addReaction(request: AddPostReactionRequest)
    suspend fun removeReaction(request: FeedReactionRequest)
    suspend fun setAllowReactionsType(request: SetAllowReactionsRequest)
    /**
     * Adding or removing a comment returns a comment list, not the post.
     */
    suspend fun addComment(request: AddCommentRequest): List<FeedComment>
    suspend fun removeComment(request: RemoveCommentRequest): List<FeedComment>
    suspend fun getActiveGiveaways(facilityId: Int): List<Giveaway>
}
