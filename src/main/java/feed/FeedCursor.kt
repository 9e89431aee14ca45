package feed

/**
 * Which posts a golfer's feed shows; [value] is the backend's FeedItemFilter.
 */
enum class FeedCursor(val value: Int) {
    /**
     * Values are sent to the backend and must match FeedItemFilter.
     */
    ALL(0),
    COURSES(1),
    BUDDIES(2),
    GIVEAWAYS(3),
}
