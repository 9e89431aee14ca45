/*
 * Carries a reservation id, two option flags and an optional csc for checkout.
 */
package app.booking

data class ReservationCheckoutRequest(
    val reservationId: Int,
    val useBrasaVio: Boolean,
    val yardsEnabled: Boolean,
    val csc: String?
)
