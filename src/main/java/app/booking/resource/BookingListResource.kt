/*
 * Supplies the booking list's hooks for NetworkBoundResource, typed as the stored BookingEntity
 * list, the network BookingsDto and the domain Booking list. Network data is turned into
 * BookingEntity records by mapRemote. saveResult then replaces the whole table with those records.
 * mapLocal turns stored rows into Booking summaries using the host time zone.
 */
package app.booking.resource

import api.reservation.ReservationApi
import app.booking.Booking
import app.booking.dao.BookingDao
import app.booking.details.BookingEntity
import app.booking.mapper.toBookingRecord
import app.booking.mapper.toBookingSummary
import app.cache.datasource.CacheDataSource
import app.core.TimeFormatter
import app.result2.processDto
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto
import di.support.InjectableMember
import resource.NetworkBoundResource
import host.HostEntityContextProvider
import app.booking.storage.BookingSaver

class BookingListResource @InjectableMember constructor(
    private val reservationsDataSource: CacheDataSource<BookingsDto>,
    private val reservationService: ReservationApi,
    private val bookingDao: BookingDao,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter
) : NetworkBoundResource<List<BookingEntity>, BookingsDto, List<Booking>>() {

    override suspend fun loadFromDb(): List<BookingEntity>? = bookingDao.getAll()

    /**
     * forceRefresh is passed to the cache data source together with a lambda that calls
     * getBookings and processDto, so whether the network is hit is up to that data source.
     */
    override suspend fun fetchFromNetwork(forceRefresh: Boolean) = reservationsDataSource.getData(
        { reservationService.getBookings().processDto() }, forceRefresh
    )

    override suspend fun mapLocal(local: List<BookingEntity>): List<Booking> = local.map {
        it.toBookingSummary(dateUtils, hostEntityContextProvider.fetchTimeZone())
    }

    /**
     * A null bookings list maps to an empty list rather than null, so saving that result clears
     * the table and stores nothing.
     */
    override suspend fun mapRemote(remote: BookingsDto): List<BookingEntity> =
        remote.bookings?.map { it.toBookingRecord() } ?: emptyList()

    override suspend fun saveResult(result: List<BookingEntity>) {
        bookingDao.deleteAll()
        BookingSaver.saveBookings(bookingDao, result)
    }

}
