package payment

/** A new payment request as the new-payment screen submits it. */
data class PaymentRequest(
    val facilityId: Int,
    val collectedById: Int,
    val locationId: Int,
    val amount: Double,
    val note: String,
)
