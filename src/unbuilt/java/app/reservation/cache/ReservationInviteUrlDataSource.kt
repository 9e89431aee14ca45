package app.reservation.cache

import api.reservation.ReservationApi
import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.DateUtils2
import app.result2.processDto
import com.evsara.shared.networkservice.api.reservation.dto.GetReservationInviteUrlRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.ReservationInviteUrlDto
import javax.inject.Inject

/**
 * Keyed by reservation id with CacheDuration.SHORT, so repeated requests for the same reservation
 * within that span can reuse the cached invite URL.
 */
class ReservationInviteUrlDataSource @Inject constructor(
    private val reservationService: ReservationApi,
    dateUtils: DateUtils2
) : BaseCacheDataSource<Int, ReservationInviteUrlDto>(dateUtils, CacheDuration.SHORT) {

    override suspend fun requestData(reservationId: Int): ReservationInviteUrlDto {
        val result = reservationService.getReservationInviteUrl(
            GetReservationInviteUrlRequestDto(reservationId = reservationId)
        )
        return result.processDto()
    }
}
