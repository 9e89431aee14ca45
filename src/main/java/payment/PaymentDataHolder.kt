package payment

import javax.inject.Inject
import javax.inject.Singleton

/** The payment request the golfer looked up by its code, kept for the payment screens that follow. */
@Singleton
class PaymentDataHolder @Inject constructor() {
    /**
     * The holder is a singleton, so this outlives each screen; it stays null until a payment is
     * looked up.
     */
    var brasaVio: BrasaVioPayment? = null
}
