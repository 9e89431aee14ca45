package app.service2

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network2.AdminInfoApi
import app.result2.process
import com.evsara.admin.networkservice.facility.dto.FacilityInfoDto
import di.support.InjectableMember

internal class FacilityInfoCacheDataSource @InjectableMember constructor(
    private val hostService: AdminInfoApi,
    dateUtils: TimeFormatter,
) : BaseCacheDataSource<FacilityInfoDto?>(dateUtils, CacheDuration.VERY_SHORT) {

    /**
     * A non-Int param fails the cast and a null one throws NullPointerException, so callers must
     * pass the facility id as an Int.
     */
    override suspend fun fetchData(param: Any?) = requestData(param as Int)

    suspend fun requestData(param: Int): FacilityInfoDto? {
        // Unlike the aggregator and feed sources, this one issues a GET with only the id.
        return hostService.getFacilityInfo(param).process()
    }
}
