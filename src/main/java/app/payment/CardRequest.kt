package app.payment

/** A new card as the add-card form sends it; the address fields are null when not asked for. */
data class CardRequest(
    val cardNumber: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
)
