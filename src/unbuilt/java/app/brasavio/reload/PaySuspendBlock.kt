/*
 * Carries out a reload payment: it checks for a card, then for a missing CSC, and otherwise adds
 * the order bonus to the amount, sends a reload request with location and CSC, and reports the
 * balances read before and after.
 */
package app.brasavio.reload

import analytics.events.AnalyticsEvent2
import alerts.AlertUi
import app.dialog.DialogState
import app.resources.ResourceIds
import checkout2.CheckoutState
import delivery.method.DeliveryMethod
import brasavio.ReloadCheckoutRequest
import kotlinx.coroutines.CoroutineScope

private class PaySuspendBlock(private val data: CheckoutState.Data, private val viewModel: BaseReloadBrasaVioViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Null when there is no order; selectedPaymentMethodPosition must lie inside
        // paymentMethods, or the lookup throws.
        val paymentMethod = data.order?.let {
            it.paymentMethods[it.selectedPaymentMethodPosition]
        }

        // Without a cardResult or an order payment source, this asks for a card and returns before
        // any reload.
        if(viewModel.cardResult == null && viewModel.order.paymentSource == null) {
            viewModel.onCreditCardRequiredSuspend()
            return
        }

         // Shows the order with CSC-updated payment methods and an error dialog, then returns
         // without reloading.
         if (viewModel.isCscMissingFromPaymentMethodUseCase(paymentMethod)) {
            data.copy(
                order = data.order?.let {
                    it.copy(paymentMethods = viewModel.updatePaymentMethodsCscUseCase(it.paymentMethods))
                },
            ).let { viewModel.orderState.emit(it) }

            AlertUi(
                title = viewModel.resources.getString(ResourceIds.string.cscRequiredTitle),
                message = viewModel.resources.getString(ResourceIds.string.cscRequiredMessage),
            ).let { viewModel.uiStateFlow.emit(DialogState.ErrorDialog(alert = it)) }

            viewModel.trackEvent(AnalyticsEvent2.BrasaVioEvents.BrasaVioCscInputAutoFocusedEvent.instance)
            return
        }

        // For an amount of 20 and a bonus of 5, the total is 25.
        val totalToPay = viewModel.order.bonus.let { reload ->
            viewModel.amount + reload
        }

        viewModel.onAmountChanged(totalToPay)

        viewModel.uiEvents.emit(DialogState.ProfileRefreshEvent.instance)

        val location = viewModel.locationUpdatesService.latestLocation()
        val cscLocation = viewModel.cardResult?.csc ?: (paymentMethod as? DeliveryMethod.Card)?.csc?.url
        val reload = ReloadCheckoutRequest(latitude = location?.latitude, longitude = location?.longitude, csc = cscLocation)

        // If reloadCheckout throws, the totals are not reported and the dialog is not dismissed.
        val beforeInfo = viewModel.brasaVioRepository.getBalance()
        viewModel.brasaVioRepository.reloadCheckout(reload)
        val afterInfo = viewModel.brasaVioRepository.getBalance()

        viewModel.onTotalsChanged(
            beforeReload = beforeInfo.balance,
            afterReload = afterInfo.balance,
            amount = totalToPay,
        )

        // Cleared only after a completed reload, so the next payment needs a new card result or a
        // payment source.
        viewModel.cardResult = null
        viewModel.uiEvents.emit(DialogState.Dismiss())
    }
}
