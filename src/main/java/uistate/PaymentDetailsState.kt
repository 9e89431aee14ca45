package uistate

/** What the payment details screen shows: loading, or a pending request awaiting its payment. */
sealed class PaymentDetailsState {
    object Loading : PaymentDetailsState()

    /**
     * Every field is ready-made display text. A payment that is no longer pending leaves this
     * state through [PaymentDetailsEvent.Details].
     */
    data class Pending(
        val amount: String,
        val date: String,
        val status: String,
        val statusMessage: String,
        /** The payment's lookup code: the golfer scans it as a QR code or types it. */
        val code: String,
    ) : PaymentDetailsState()
}
