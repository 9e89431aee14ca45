/*
 * Loads aggregator info for an Int id through BaseCacheDataSource, built with
 * CacheDuration.VERY_SHORT; fetchData hands each key to requestData, which calls the admin API.
 */
package app.service2

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network2.AdminInfoApi
import app.result2.process
import com.evsara.admin.networkservice.facility.dto.AggregatorInfoDto
import javax.inject.Inject

class AggregatorInfoCacheDataSource @Inject constructor(
    private val hostService: AdminInfoApi,
    dateUtils: TimeFormatter,
) : BaseCacheDataSource<Int, AggregatorInfoDto?>(dateUtils, CacheDuration.VERY_SHORT) {

    override suspend fun fetchData(key: Int) = requestData(key)

    suspend fun requestData(param: Int): AggregatorInfoDto? {
        // The request body is a fresh empty Object and the id goes as the second argument;
        // process() yields the nullable DTO.
        return hostService.postAggregatorInfo(Object(), param).process()
    }
}
