package app.service2

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network2.AdminInfoApi
import app.result2.process
import com.evsara.admin.networkservice.facility.dto.AggregatorInfoDto
import di.support.InjectableMember

internal class AggregatorInfoCacheDataSource @InjectableMember constructor(
    private val hostService: AdminInfoApi,
    dateUtils: TimeFormatter,
) : BaseCacheDataSource<AggregatorInfoDto?>(dateUtils, CacheDuration.VERY_SHORT) {

    /**
     * The unchecked cast means a non-Int param throws ClassCastException, and a null one throws
     * NullPointerException, before any request is made.
     */
    override suspend fun fetchData(param: Any?) = requestData(param as Int)

    suspend fun requestData(param: Int): AggregatorInfoDto? {
        // A fresh Object() is sent as the POST body, so the request depends only on param.
        return hostService.postAggregatorInfo(Object(), param).process()
    }
}
