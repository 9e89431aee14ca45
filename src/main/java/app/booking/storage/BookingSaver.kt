package app.booking.storage

import app.booking.dao.BookingDao
import app.booking.dao.BookingDetailsDao
import app.booking.details.BookingDetailsEntity
import app.booking.details.BookingEntity
import app.storage.dao.write
import app.storage.dao.writeAll

/**
 * Writes the booking resources' rows: an insert, or an update of a row already stored under
 * that key.
 */
object BookingSaver {

    /**
     * The whole list is handed to writeAll in one call rather than written row by row here.
     */
    suspend fun saveBookings(bookingDao: BookingDao, bookings: List<BookingEntity>) =
        bookingDao.writeAll(bookings)

    /**
     * A single details row goes through the same insert-or-update path as the bookings.
     */
    suspend fun saveDetails(bookingDetailsDao: BookingDetailsDao, details: BookingDetailsEntity) =
        bookingDetailsDao.write(details)
}
