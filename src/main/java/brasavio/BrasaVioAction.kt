package brasavio

/**
 * The one-shot actions of the BrasaVio payments list; [AcknowledgeEvent] is the idle one.
 * [RefundPayment] and [DeletePayment] ask for confirmation first; showConfirmation turns true
 * once the user has confirmed and the request runs.
 */
sealed class BrasaVioAction {
    /**
     * The idle action, which triggers nothing.
     */
    object AcknowledgeEvent : BrasaVioAction()

    object RefreshTransactions : BrasaVioAction()

    /**
     * paymentId may be null for a new payment, unlike the QR and details actions.
     */
    data class NewPayment(val facilityId: Int, val paymentId: Int?) : BrasaVioAction()

    data class OpenPaymentQr(val facilityId: Int, val paymentId: Int) : BrasaVioAction()

    data class OpenPaymentDetails(val facilityId: Int, val paymentId: Int) : BrasaVioAction()

    data class RefundPayment(val paymentId: Int, val showConfirmation: Boolean) : BrasaVioAction()

    data class DeletePayment(val paymentId: Int, val showConfirmation: Boolean) : BrasaVioAction()

    /**
     * Carries the entries to show; each one names its payment by id.
     */
    data class ShowOptions(val options: List<BrasaVioOption>) : BrasaVioAction()
}
