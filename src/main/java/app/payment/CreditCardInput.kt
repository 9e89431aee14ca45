package app.payment

/**
 * A card as the golfer types it in, before it is saved.
 */
data class CreditCardInput(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val firstName: String,
    val lastName: String,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String,
)
