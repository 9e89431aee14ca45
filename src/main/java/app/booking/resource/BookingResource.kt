/*
 * Supplies the NetworkBoundResource hooks for a single booking, keyed by bookingId, whose details
 * are read from the DAO by that id and fetched through BookingDetailsDataSource. Both mappers
 * convert through BookingDetailsEntity and share the JsonStore. mapLocal also needs TimeFormatter
 * and the host time zone to build BookingDetails.
 */
package app.booking.resource

import app.booking.BookingDetails
import app.booking.dao.BookingDetailsDao
import app.booking.details.BookingDetailsEntity
import app.booking.mapper.toBookingDetails
import app.booking.mapper.toBookingDetailsRecord
import app.core.JsonStore
import app.core.TimeFormatter
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto
import resource.NetworkBoundResource
import host.HostEntityContextProvider
import app.booking.storage.BookingSaver
import app.reservation.cache.BookingDetailsDataSource

class BookingResource constructor(
    private val bookingId: Int,
    private val bookingDetailsDataSource: BookingDetailsDataSource,
    private val bookingDetailsDao: BookingDetailsDao,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter,
    private val serializerUtils: JsonStore,
) : NetworkBoundResource<BookingDetailsEntity, BookingDetailsDto, BookingDetails>() {

    override suspend fun loadFromDb(): BookingDetailsEntity? = bookingDetailsDao.findById(bookingId)

    /**
     * The nullable result comes straight from the data source, with bookingId and forceRefresh
     * forwarded unchanged.
     */
    override suspend fun fetchFromNetwork(forceRefresh: Boolean): BookingDetailsDto? =
        bookingDetailsDataSource.getData(bookingId, forceRefresh = forceRefresh)

    override suspend fun mapLocal(local: BookingDetailsEntity) = local.toBookingDetails(
        dateUtils, hostEntityContextProvider.fetchTimeZone(), serializerUtils
    )

    override suspend fun mapRemote(remote: BookingDetailsDto) = remote.toBookingDetailsRecord(serializerUtils)

    /**
     * Unlike the list resource, no rows are deleted here before saving; only this one entity is
     * handed to BookingSaver.saveDetails.
     */
    override suspend fun saveResult(result: BookingDetailsEntity) {
        BookingSaver.saveDetails(bookingDetailsDao, result)
    }
}
