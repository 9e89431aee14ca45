/*
 * Callback contract for a feed list. Item lifecycle hooks default to no-ops, so implementers
 * override only those they need; resolveText, fetchLastComment and postComment have no default and
 * suspend.
 */
package feed3

import app.feed2.FeedItemViewData
import feed.FeedItem
import resource.TextResource

interface FeedListOperations {
    fun onItemShown(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemHidden(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemClicked(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemRemoved(feedItem: FeedItem) {}
    suspend fun resolveText(text: TextResource): String
    suspend fun fetchLastComment(): String?
    suspend fun postComment(feedItem: FeedItem, message: String)
    fun onItemRefreshed(viewData: FeedItemViewData, feedItem: FeedItem) {}
    fun onItemBound(viewData: FeedItemViewData, feedItem: FeedItem) {}
}
