/*
 * Fetches MidaZo details for a GetMidaZoDetailsRequestDto from MidaZoService, with caching left to
 * BaseCacheDataSource under CacheDuration.VERY_SHORT.
 */
package app.factory

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network.MidaZoService
import app.result2.process
import com.evsara.shared.networkservice.api.midazo.dto.GetMidaZoDetailsRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDetailsDto
import di.support.InjectableMember

class MidaZoDetailsDataSource @InjectableMember constructor(
    private val midaZoService: MidaZoService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<GetMidaZoDetailsRequestDto, MidaZoDetailsDto>(dateUtils, CacheDuration.VERY_SHORT) {

    override suspend fun fetchData(key: GetMidaZoDetailsRequestDto): MidaZoDetailsDto {
        // The request DTO is both the cache key and the service argument; process() unwraps the
        // service response into the details DTO.
        return midaZoService.getMidaZoDetails(key).process()
    }

}
