package uistate

/**
 * The one-shot events of the payment details screen; [Acknowledged] is the idle one. [Details]
 * says the payment is no longer pending, so its details are shown instead of its QR code.
 */
sealed class PaymentDetailsEvent {
    /**
     * The resting value, so a handled event isn't acted on again.
     */
    object Acknowledged : PaymentDetailsEvent()

    object RefreshClicked : PaymentDetailsEvent()

    object DeleteClicked : PaymentDetailsEvent()

    object ConfirmDelete : PaymentDetailsEvent()

    object DeleteCompleted : PaymentDetailsEvent()

    /**
     * Payments are fetched by facility and payment id together (as getPayment(101, id) in the
     * tests), hence both ids.
     */
    data class Details(val facilityId: Int, val paymentId: Int) : PaymentDetailsEvent()
}
