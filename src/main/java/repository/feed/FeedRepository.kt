package repository.feed

/**
 * The golfer's feed (the golfer app's repository; the admin app binds none). Written from its
 * callers with only the members they use; FeedRepositoryImplementation (still out) implements it.
 */
interface FeedRepository {
    /** Posts the round [roundId]'s score to the feed (the callers' refreshFeed/postRound). */
    suspend fun addScoreToFeed(roundId: Int)
}
