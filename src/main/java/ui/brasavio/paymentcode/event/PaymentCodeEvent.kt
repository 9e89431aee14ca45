package ui.brasavio.paymentcode.event

/** What the payment code screen reacts to once: nothing, or the code's payment was found. */
sealed interface PaymentCodeEvent {
    /**
     * This is the idle value, meaning no event is waiting to be handled.
     */
    object None : PaymentCodeEvent
    object PaymentCodeComplete : PaymentCodeEvent
}
