package feed

/**
 * One page of a profile's feed: [cursor] is the kind of feed, [searchDate] the date of the last
 * item held (epoch seconds), [count] the page size.
 */
data class FeedQuery(
    val id: FeedQueryId,
    val cursor: FeedCursor,
    val searchDate: Long?,
    val count: Int,
)
