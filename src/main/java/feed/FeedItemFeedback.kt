/*
 * Wraps a list of feed comments in one immutable value.
 */
package feed

data class FeedItemFeedback(
    val comments: List<FeedComment>,
)
