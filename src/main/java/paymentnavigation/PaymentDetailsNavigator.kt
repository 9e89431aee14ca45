package paymentnavigation

import app.brasavio.payment.PaymentNavigator

/** The payment details sheet's way out: [back] closes it, [done] returns to the payments list. */
interface PaymentDetailsNavigator : PaymentNavigator {
    fun back()

    fun done()
}
