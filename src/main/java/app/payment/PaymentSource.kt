package app.payment

/**
 * A saved payment card as the app shows it: [lastFour] holds the masked first and last four digits.
 */
data class PaymentSource(
    val id: Int,
    val lastFour: String,
    val type: CardType,
    val expMonth: Int,
    val expYear: Int,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
)
