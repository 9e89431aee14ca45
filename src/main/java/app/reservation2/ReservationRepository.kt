package app.reservation2

import app.booking.BookingDetails
import app.booking.UpdateAddOnRequest
import app.reservation.PendingReservation
import kotlinx.coroutines.flow.Flow

/**
 * The golfer's pending tee-time reservation (the golfer app's; the admin app binds none). Written
 * from its callers: only the members they use.
 */
interface ReservationRepository {
    /** The pending reservation as stored, again on each change. */
    suspend fun observeReservation(): Flow<PendingReservation>

    /** Sets the reservation's add-on products to these quantities and selections. */
    suspend fun updateAddOnProducts(products: List<UpdateAddOnRequest>)

    /** Lets the pending reservation go. */
    suspend fun releaseReservation()

    /** The pending reservation as stored (the players processors read its number of players). */
    suspend fun getPendingReservation(): PendingReservation

    /** Loads the players of the booked reservation [reservationId] again. */
    suspend fun refreshPlayers(reservationId: Int)

    /** The details of the booked reservation [reservationId]. */
    suspend fun getBookingDetails(reservationId: Int): BookingDetails

    /** The booked reservation [reservationId]'s details as stored, again on each change. */
    suspend fun observe(reservationId: Int): Flow<BookingDetails>

    /** Loads the booked reservation [reservationId] again; [forceRefresh] skips the cache. */
    suspend fun refresh(reservationId: Int, forceRefresh: Boolean)

    /** Cancels the booked reservation [reservationId] (its booking player's choice). */
    suspend fun cancel(reservationId: Int)

    /** Takes the golfer [customerGuid] off the booked reservation [reservationId]. */
    suspend fun leave(reservationId: Int, customerGuid: String)

    /** The link that invites others to the booked reservation [reservationId]. */
    suspend fun getInviteLink(reservationId: Int): String
}
