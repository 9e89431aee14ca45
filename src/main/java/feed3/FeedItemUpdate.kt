/*
 * Pairs a feed item id with its latest comment and comment-count increment.
 */
package feed3

import feed.FeedComment

data class FeedItemUpdate(
    val feedItemId: Int,
    val lastComment: FeedComment,
    val commentIncrement: Int,
)
