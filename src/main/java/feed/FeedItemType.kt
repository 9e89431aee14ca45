package feed

/**
 * The kind of a feed item as the backend sends it in Type.
 */
enum class FeedItemType(val value: Int) {
    GENERIC(1),
    SCORE(2),
    GIVEAWAY(3);

    companion object {
        /**
         * Null for a missing value or one outside 1 to 3.
         */
        fun fromValue(value: Int?): FeedItemType? = entries.find { it.value == value }
    }
}
