package brasavio

/**
 * paymentId may be null; tipAmount is kept apart from amount.
 */
data class PayRequest(
    val paymentId: Int?,
    val amount: Double,
    val tipAmount: Double,
    val notes: String
) {
    /**
     * The label reads "PayBrasaVioRequest", not the class name.
     */
    override fun toString() =
        "PayBrasaVioRequest(paymentId=$paymentId, amount=$amount, tipAmount=$tipAmount, notes=$notes)"
}
