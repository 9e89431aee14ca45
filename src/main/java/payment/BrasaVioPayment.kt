package payment

/**
 * One BrasaVio payment request of a facility as the admin screens show it. [reference] is the
 * lookup code the golfer's app reads from the request's QR code; [createdAt] is in epoch seconds and
 * [date] is the facility-local text of it.
 */
data class BrasaVioPayment(
    val id: Int,
    val facilityId: Int,
    val locationId: Int,
    val locationName: String,
    val collectedById: Int,
    val collectedByName: String,
    val createdAt: Long,
    val date: String,
    val note: String,
    val reference: String,
    val status: BrasaVioPaymentStatus,
    val amount: Double,
    val fee: Double,
    val customerName: String,
) {
    /** The list's title: where the payment is collected. */
    val title: String get() = locationName

    /** Who collects it, and the note when there is one. */
    val subtitle: String get() = listOf(collectedByName, note).filter { it.isNotBlank() }.joinToString(" · ")

    /** Who paid; empty while the request is pending. */
    val paymentMethod: String get() = customerName

    /**
     * Ordinals don't match the backend codes: GolfCashPaymentMapper maps 1 and 2 to COMPLETED and
     * REFUNDED, and anything else to PENDING. Renaming an entry also changes the analytics status
     * text.
     */
    enum class BrasaVioPaymentStatus { PENDING, COMPLETED, REFUNDED }
}
