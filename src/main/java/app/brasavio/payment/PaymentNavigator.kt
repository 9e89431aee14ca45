package app.brasavio.payment

/** Where the payment summary leads: a new request for the same payment ([orderId] is its facility), or back. */
interface PaymentNavigator {
    /**
     * paymentId names the earlier payment whose request is made again.
     */
    fun navigateToRequestPayment(orderId: Int, paymentId: Int)

    fun navigateBack()
}
