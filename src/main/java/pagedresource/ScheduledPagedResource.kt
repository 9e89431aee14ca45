package pagedresource

import app.feed.request.FeedRequest
import feed.repository.FeedRepository
import feed.repository.FeedRepositoryProvider
import feed.resource.FeedPagedResource
import javax.inject.Inject
import javax.inject.Singleton

/** The host's scheduled posts (publish date still ahead), shared by the feed tabs and the new-post screen. */
@Singleton
class ScheduledPagedResource @Inject constructor(feedRepositoryProvider: FeedRepositoryProvider) :
    FeedPagedResource(feedRepositoryProvider) {
    /**
     * Same paging as the published list; only the repository call differs, returning posts whose
     * publish date is still ahead.
     */
    override suspend fun fetch(repository: FeedRepository, facilityId: Int, request: FeedRequest) =
        repository.getScheduledFeed(facilityId, request)
}
