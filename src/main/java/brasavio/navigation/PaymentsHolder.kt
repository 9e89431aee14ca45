package brasavio.navigation

import androidx.navigation.NavHostController
import app.callback.PaymentRoutes
import app.callback2.TaskCallback
import navigation.Navigator
import paymentnavigation.PaymentDetailsNavigator

/**
 * Navigation of the BrasaVio payments, Yards orders and marketing links screens over the app's
 * NavHostController.
 */
class PaymentsHolder(val navController: NavHostController) : Navigator, PaymentDetailsNavigator, TaskCallback {
    override fun navigate(route: String) {
        navController.navigate(route)
    }

    /**
     * Pops the current destination along with pushing the new one, so back skips the replaced
     * screen.
     */
    override fun replace(route: String) {
        navController.navigate(route) {
            // With no current destination this is a plain navigate.
            navController.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
        }
    }

    override fun back() {
        navController.popBackStack()
    }

    /** Back to the payments list: the details of a deleted payment are closed. */
    override fun done() {
        // Stops at the BrasaVio list and keeps it; when it isn't on the back stack, nothing is
        // popped.
        navController.popBackStack(PaymentRoutes.BrasaVio().route, inclusive = false)
    }

    /**
     * A replace, so back from the new request skips the screen it was opened from.
     */
    override fun navigateToRequestPayment(orderId: Int, paymentId: Int) =
        replace(PaymentRoutes.NewPayment(orderId, paymentId).route)

    override fun navigateBack() = back()

    /** The yards screens report no progress; finishing leaves the screen. */
    override fun onProgress(progress: Int) = Unit

    override fun onComplete() = back()
}
