package app.feed.updates

import app.feed2.FeedItemViewData
import app.share.ShareData
import feed.FeedItem

/**
 * What a golfer feed list (the main feed, a course's or a customer's profile, a single post) does
 * outside its view model: who is signed in, sharing, a post's navigation and the analytics of the
 * list's actions. Another interface than the admin's feed3.FeedListOperations.
 */
interface FeedListOperations {
    /** The signed-in customer's guid. */
    suspend fun loadCustomerGuid(): String

    /** Opens the in-app [deepLinkPath] of [item]'s action. */
    suspend fun performAction(item: FeedItem, deepLinkPath: String)

    /** Builds the link that shares the post; answers it for the share sheet. */
    suspend fun share(data: ShareData): String

    /** The post was liked: whatever the list keeps beside the post is refreshed. */
    suspend fun refreshLike(feedItem: FeedItem)

    fun trackClick(viewData: FeedItemViewData, domainFeedItem: FeedItem)

    fun trackDeleteClick(viewData: FeedItemViewData, domainFeedItem: FeedItem)

    fun trackHideClick(viewData: FeedItemViewData, domainFeedItem: FeedItem)

    fun trackReport(feedItem: FeedItemViewData, domainFeedItem: FeedItem)

    fun trackDelete(viewData: FeedItemViewData, domainFeedItem: FeedItem)
}
