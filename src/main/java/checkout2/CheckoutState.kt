/*
 * Describes the checkout screen as either Idle or Data. Data holds the reload amounts, the chosen
 * amount's position, the amount to pay, whether the button is enabled and optional order details.
 */
package checkout2

import app.promo.viewdata.PromoCodeSectionViewData
import cost.CostEntry
import delivery.method.DeliveryMethod

sealed interface CheckoutState{
    object Idle: CheckoutState

    /**
     * A null selectedAmountPosition or order leaves that part unset.
     */
    data class Data(
        val amounts: List<BrasaVioAmountViewData>,
        val selectedAmountPosition: Int?,
        val description: String,
        val order: OrderViewData?,
        val amountToPay: String,
        val isBtnEnabled: Boolean
    ): CheckoutState {

        data class OrderViewData(
            val promoCodeInput: PromoCodeSectionViewData,
            val adjustments: List<CostEntry>,
            val amountToReceive: String,
            val paymentMethods: List<DeliveryMethod>,
            val selectedPaymentMethodPosition: Int
        )
    }
}
