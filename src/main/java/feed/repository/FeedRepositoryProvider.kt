package feed.repository

import app.feed.course.CourseFeedRepository
import host.HostType
import javax.inject.Inject
import javax.inject.Provider

/**
 * Picks the feed repository of the signed-in admin's current host: a facility posts through its
 * facility feed, a standalone feed or an aggregator through the feed routes.
 */
class FeedRepositoryProvider @Inject constructor(
    private val courseFeedRepository: Provider<CourseFeedRepository>,
    private val feedRepository: Provider<FeedRepository>,
) {
    /**
     * The when covers every HostType, so a new host type fails to compile until it is mapped here.
     */
    fun get(hostType: HostType): FeedRepository = when (hostType) {
        HostType.FACILITY -> courseFeedRepository.get()
        HostType.FEED, HostType.AGGREGATOR -> feedRepository.get()
    }
}
