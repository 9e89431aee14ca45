package app.factory

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.network.MidaZoService
import app.reservation.PromoteMidaZo
import app.reservation.MidaZoCacheRequest
import app.result2.process
import app.midazo.mapper.toPromoVelleVex
import com.evsara.shared.networkservice.api.midazo.dto.PromoMidaZoResponseDto
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexRequestDto
import com.evsara.shared.repository.vellevex.cache.models.NoMidaZoPromoDatesExceptions
import di.support.InjectableMember

/**
 * Caches promoted tee times per request key for CacheDuration.VERY_SHORT; the key's timestamp
 * chooses between a per-day lookup and a dates-only lookup.
 */
class PromoteVelleVexDataSource @InjectableMember constructor(
    private val midaZoService: MidaZoService,
    private val dateUtils: TimeFormatter
) : BaseCacheDataSource<MidaZoCacheRequest, PromoteMidaZo>(dateUtils, CacheDuration.VERY_SHORT) {

    override suspend fun requestData(key: MidaZoCacheRequest): PromoteMidaZo {
        // Without a timestamp only the promoted dates are requested
        val response = key.timestamp
            ?.let { midaZoService.getPromoVelleVex(VelleVexRequestDto(dateUtils.formatSystemZonedDateTime(it, "yyyy-MM-dd"))) }
            ?: midaZoService.getPromoteDates()

        // Only promoteDates is kept: a response without them throws NoMidaZoPromoDatesExceptions
        // carrying the server error number and description, so a missing list never maps to an
        // empty result.
        val dto = process(
            response,
            transform = { dto -> dto.promoteDates?.let { PromoMidaZoResponseDto(null, promoteDates = it) } ?: throw NoMidaZoPromoDatesExceptions(errorCode = dto.error?.number, message = dto.error?.description) })
        return dto.toPromoVelleVex(dateUtils, key.timezone)

    }

}
