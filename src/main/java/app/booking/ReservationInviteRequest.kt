/*
 * Names the invited buddy by both id and guid; facilityId may be omitted.
 */
package app.booking

data class ReservationInviteRequest(
    val buddyId: Int,
    val buddyGuid: String,
    val isNewCustomer: Boolean,
    val reservationId: Int,
    val facilityId: Int?
)
