package feed

/**
 * Whose profile feed to load: a profile id or a customer's name.
 */
sealed interface FeedQueryId {
    /**
     * A profile id; Named looks the feed up by customer name instead.
     */
    data class Numeric(val value: Int) : FeedQueryId
    data class Named(val value: String) : FeedQueryId
}
