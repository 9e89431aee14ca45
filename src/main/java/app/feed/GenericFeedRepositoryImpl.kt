/*
 * Provides feed data for a facility by handing the API, giveaways cache, formatter and dispatchers
 * to the base repository, and answering the timezone and courses queries itself.
 */
package app.feed

import app.cache.datasource.CacheDataSource
import dispatchers.DispatcherProvider
import app.core.TimeFormatter
import app.feed.api.FeedApi
import feed.FeedInfoDao
import com.evsara.shared.common.facility.dto.CourseDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import javax.inject.Inject
import feed.repository.BaseFeedRepository
import feed.repository.FeedRepository

class GenericFeedRepositoryImplementation @Inject constructor(
    private val feedInfoDao: FeedInfoDao,
    feedService: FeedApi,
    giveawaysCacheDataSource: CacheDataSource<GiveawaysDto>,
    dateUtils: TimeFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseFeedRepository(feedService, giveawaysCacheDataSource, dateUtils, dispatcherProvider), FeedRepository {

    /**
     * A facility with no stored timezone yields an empty string rather than null, so callers must
     * treat an empty result as unknown.
     */
    override suspend fun getTimezone(facilityId: Int): String {
        return feedInfoDao.getTimezone(facilityId) ?: ""
    }

    /**
     * Returns an empty list for every facility id.
     */
    override suspend fun getCourses(facilityId: Int): List<CourseDto> {
        return emptyList()
    }
}
