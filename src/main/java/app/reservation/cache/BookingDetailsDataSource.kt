/*
 * Supplies booking details to the shared cache base class, which is keyed by reservation id and
 * set to a short cache duration. On a fetch, fetchData wraps the id in a request DTO, calls the
 * reservation API, and unwraps the response through processDto.
 */
package app.reservation.cache

import api.reservation.ReservationApi
import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsRequestDto
import javax.inject.Inject

class BookingDetailsDataSource @Inject constructor(
    private val reservationService: ReservationApi,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<Int, BookingDetailsDto>(dateUtils, CacheDuration.SHORT) {

    override suspend fun fetchData(reservationId: Int): BookingDetailsDto {
        val result = reservationService.getBookingDetails(
            BookingDetailsRequestDto(reservationId = reservationId)
        )
        return result.processDto()
    }
}
