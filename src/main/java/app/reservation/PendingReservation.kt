/*
 * Immutable snapshot of a reservation not yet completed: its course and time, player count, the
 * amounts split between online and at the course, codes, rewards, adjustments, add-on products and
 * an optional payment source.
 */
package app.reservation

import app.payment.PaymentSource

/**
 * The time is held twice, as the API string and as a Long; paymentSource alone may be null.
 */
data class PendingReservation(
        val reservationId: Int,
        val description: String,
        val courseName: String,
        val apiDateTime: String,
        val dateTime: Long,
        val amenities: List<String>,
        val numberOfPlayers: Int,
        val totalAmount: Double,
        val greenFeeAmount: Double,
        val greenFeeAmountPerPlayer: Double,
        val amountDueOnline: Double,
        val amountDueAtCourse: Double,
        val promoCodes: List<PromoCode>,
        val rewards : List<MidaZoReward>,
        val creditCardRequired: Boolean,
        val requiresPolicyConfirmation: Boolean,
        val appliedCodes: List<AppliedCode>,
        val adjustments: List<Adjustment>,
        val products: List<MidaZoAddOnProduct>,
        val paymentSource : PaymentSource?,
    val greensFeeBySchedulePlayerGroups: List<String>
)
{
    /**
     * True when at least one add-on product is attached; an empty products list gives false.
     */
    fun hasProducts() : Boolean
    {
        return !products.isEmpty()
    }
}
