/*
 * Looks up a facility's timezone and course list in the local facility DAO, decoding stored
 * courses into CourseDto objects. The feed API, giveaways cache, time formatter and dispatchers go
 * straight to the base feed repository. Missing data yields empty results, not errors.
 */
package app.feed.course

import app.cache.datasource.CacheDataSource
import app.core.TimeFormatter
import app.core.JsonStore
import dispatchers.DispatcherProvider
import app.facility.data.FacilityInfoDao
import app.feed.api.FacilityFeedApi
import com.evsara.shared.common.facility.dto.CourseDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import feed.repository.BaseFeedRepository
import javax.inject.Inject

class CourseFeedRepositoryImpl @Inject constructor(
        private val facilityInfoDao: FacilityInfoDao,
        private val serializerUtils: JsonStore,
        feedService: FacilityFeedApi,
        giveawaysCacheDataSource: CacheDataSource<GiveawaysDto>,
        dateUtils: TimeFormatter,
        dispatcherProvider: DispatcherProvider
) : BaseFeedRepository(
        feedService,
        giveawaysCacheDataSource,
        dateUtils,
        dispatcherProvider
), CourseFeedRepository {

    override suspend fun getTimezone(facilityId: Int): String {
        // A facility with no stored timezone returns an empty string, so callers always get a
        // non-null value.
        return facilityInfoDao.getTimezoneById(facilityId) ?: ""
    }

    override suspend fun getCourses(facilityId: Int): List<CourseDto> {
        val facilityInfo = facilityInfoDao.getById(facilityId)
        return facilityInfo?.let { info ->
            info.courses?.let {
                // A null result from getList becomes an empty list, as do a missing facility row
                // and null courses.
                val resources = serializerUtils.getList(it, CourseDto::class.java) ?: emptyList()
                resources
            }
        } ?: emptyList()
    }
}
