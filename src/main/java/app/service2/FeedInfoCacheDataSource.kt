/*
 * Loads feed info for an Int id through BaseCacheDataSource, built with CacheDuration.VERY_SHORT;
 * fetchData hands each key to requestData.
 */
package app.service2

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network2.AdminInfoApi
import app.result2.process
import com.evsara.admin.networkservice.facility.dto.FeedInfoDto
import javax.inject.Inject

class FeedInfoCacheDataSource @Inject constructor(
    private val hostService: AdminInfoApi,
    dateUtils: TimeFormatter,
) : BaseCacheDataSource<Int, FeedInfoDto?>(dateUtils, CacheDuration.VERY_SHORT) {

    override suspend fun fetchData(key: Int) = requestData(key)

    suspend fun requestData(param: Int): FeedInfoDto? {
        // Posts a fresh empty Object as the body along with the id; process() yields the nullable
        // DTO.
        return hostService.postFeedInfo(Object(), param).process()
    }
}
