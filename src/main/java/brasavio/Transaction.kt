/*
 * Holds one transaction as immutable data: a Double amount, a Long dateTime, a free-form type
 * string, gift first and last names, and message, description and notes text.
 */
package brasavio

data class Transaction(
    val amount: Double,
    val dateTime: Long,
    val type: String,
    val giftFirstName: String,
    val giftLastName: String,
    val message: String,
    val description: String,
    val notes: String
) {
    /**
     * Prints all eight fields under the "BrasaVioTransaction" label.
     */
    override fun toString() =
        "BrasaVioTransaction(amount=$amount, dateTime=$dateTime, type=$type, " +
                "giftFirstName=$giftFirstName, giftLastName=$giftLastName, message=$message, " +
                "description=$description, notes=$notes)"
}
