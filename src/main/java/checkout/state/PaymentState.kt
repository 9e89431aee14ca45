/*
 * Sealed payment screen states: initial, a payment form with method lists, selections, costs and a
 * total, or a success message.
 */
package checkout.state

import cost.CostEntry
import delivery.method.DeliveryMethod
import delivery.method.DeliveryMethodViewData

internal sealed interface PaymentState {
    object Initial : PaymentState

    data class Payment(
        val deliveryMethods: List<DeliveryMethodViewData>,
        val selectedDeliveryMethodPosition: Int,
        val paymentMethods: List<DeliveryMethod>,
        val selectedPaymentMethodPosition: Int,
        val costEntries: List<CostEntry>,
        val totalPrice: String,
        val isDisabled: Boolean,
    ) : PaymentState

    /**
     * Success holds only display text and no method or cost data.
     */
    data class Success(
        val title: String,
        val description: String,
        val buttonTitle: String,
    ) : PaymentState
}
