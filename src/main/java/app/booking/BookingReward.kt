/*
 * Holds a named reward with its current balance and its list of transactions.
 */
package app.booking

data class BookingReward(
    val name: String,
    val balance: Double,
    val transactions: List<BookingRewardTransaction>
)
