package feed

/**
 * A feed a post is published on: a facility's app feed or an aggregator's; [Type.value] is the
 * backend's FeedType.
 */
data class Feed2(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val type: Type,
) {
    /**
     * Values 1 and 2 must match the backend's FeedType.
     */
    enum class Type(val value: Int) {
        FACILITY(1),
        AGGREGATOR(2),
    }
}
