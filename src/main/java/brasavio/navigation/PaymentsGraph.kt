package brasavio.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.brasavio.di.BrasaVioMainScreen
import app.callback.PaymentRoutes
import app.marketing.links.MarketingLinksScreen
import brasavio.newpayment.di.newPaymentScreen
import paymentdetails.ui.PaymentDetailsScreen
import yards.scan.ScanYardsOrderScreen
import zennoren.YardsManualCodeScreen

/**
 * The BrasaVio payments, Yards orders and marketing links screens of the signed-in graph, on the
 * routes of [PaymentRoutes]; their view models read the ids from the route's arguments.
 */
fun NavGraphBuilder.paymentsGraph(holder: PaymentsHolder) {
    composable(PaymentRoutes.BrasaVio().route) { BrasaVioMainScreen(navigator = holder) }
    // paymentId is an optional string argument that defaults to null, so the route also opens
    // without it.
    composable(
        PaymentRoutes.NewPayment().route,
        arguments = listOf(navArgument("paymentId") { type = NavType.StringType; nullable = true; defaultValue = null }),
    ) { newPaymentScreen(navigator = holder) }
    composable(PaymentRoutes.Payment().route) { PaymentDetailsScreen(navigator = holder) }
    composable(PaymentRoutes.YardsScan().route) { ScanYardsOrderScreen(navigator = holder) }
    composable(PaymentRoutes.YardsManualCode().route) { YardsManualCodeScreen(navigator = holder) }
    // The marketing links screen takes no navigator, unlike the other screens of this graph.
    composable(PaymentRoutes.MarketingLinks().route) { MarketingLinksScreen() }
}
