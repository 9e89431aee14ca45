package feed

/**
 * List of feed items
 */
data class Feed(
    val items: List<FeedItem>,
    val featuredItems: List<FeedItem>
)
