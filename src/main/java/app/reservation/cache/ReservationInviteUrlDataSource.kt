/*
 * Supplies a reservation's invite URL to the shared cache base class, which is keyed by
 * reservation id and configured with a short cache duration. On a fetch, fetchData wraps the id in
 * a request DTO, calls the reservation API, and returns the DTO unwrapped by processDto.
 */
package app.reservation.cache

import api.reservation.ReservationApi
import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processDto
import com.evsara.shared.networkservice.api.reservation.dto.GetReservationInviteUrlRequestDto
import com.evsara.shared.networkservice.api.reservation.dto.ReservationInviteUrlDto
import javax.inject.Inject

class ReservationInviteUrlDataSource @Inject constructor(
    private val reservationService: ReservationApi,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<Int, ReservationInviteUrlDto>(dateUtils, CacheDuration.SHORT) {

    override suspend fun fetchData(reservationId: Int): ReservationInviteUrlDto {
        val result = reservationService.getReservationInviteUrl(
            GetReservationInviteUrlRequestDto(reservationId = reservationId)
        )
        return result.processDto()
    }
}
