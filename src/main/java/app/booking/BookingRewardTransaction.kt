/*
 * Holds one reward transaction: a timestamp, a signed or unsigned amount, and a description.
 */
package app.booking

data class BookingRewardTransaction(
    val dateTime: Long,
    val amount: Double,
    val description: String
)
