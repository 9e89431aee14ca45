package screen

/** One-shot events of the new-payment screen; [None] is the idle one. */
sealed interface NewPaymentEvent {
    /**
     * The value held before any event and after each one is handled.
     */
    data object None : NewPaymentEvent

    /** The request was made: the screen opens its QR code and status. */
    data class PaymentSubmitted(val facilityId: Int, val paymentId: Int) : NewPaymentEvent
}
