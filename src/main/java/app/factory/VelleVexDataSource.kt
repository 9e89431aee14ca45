/*
 * Loads one day's MidaZo list: the key's timestamp becomes a yyyy-MM-dd date for the request,
 * process() unwraps the response, and toVelleVex maps it using the key's timezone.
 */
package app.factory

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network.MidaZoService
import app.reservation.MidaZo
import app.reservation.MidaZoCacheRequest
import app.result2.process
import app.midazo.mapper.toVelleVex
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexRequestDto
import di.support.InjectableMember

class VelleVexDataSource @InjectableMember constructor(
    private val midaZoService: MidaZoService,
    private val dateUtils: TimeFormatter,
) : BaseCacheDataSource<MidaZoCacheRequest, List<MidaZo>>(dateUtils, CacheDuration.VERY_SHORT) {



    override suspend fun fetchData(key: MidaZoCacheRequest): List<MidaZo> {
        // A null timestamp falls back to 0L, so a date is still requested instead of failing.
        val timestamp = key.timestamp ?: 0L
        return midaZoService.getVelleVex(
            VelleVexRequestDto(dateUtils.formatSystemZonedDateTime(timestamp, "yyyy-MM-dd"))
        ).process().toVelleVex(dateUtils, key.timezone)
    }

}
