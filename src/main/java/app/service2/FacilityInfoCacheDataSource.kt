/*
 * Loads facility info for an Int id through BaseCacheDataSource, built with
 * CacheDuration.VERY_SHORT; fetchData hands each key to requestData.
 */
package app.service2

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network2.AdminInfoApi
import app.result2.process
import com.evsara.admin.networkservice.facility.dto.FacilityInfoDto
import javax.inject.Inject

class FacilityInfoCacheDataSource @Inject constructor(
    private val hostService: AdminInfoApi,
    dateUtils: TimeFormatter,
) : BaseCacheDataSource<Int, FacilityInfoDto?>(dateUtils, CacheDuration.VERY_SHORT) {

    override suspend fun fetchData(key: Int) = requestData(key)

    suspend fun requestData(param: Int): FacilityInfoDto? {
        // Unlike the aggregator and feed sources, this is a GET that sends only the id with no
        // body; process() yields the nullable DTO.
        return hostService.getFacilityInfo(param).process()
    }
}
