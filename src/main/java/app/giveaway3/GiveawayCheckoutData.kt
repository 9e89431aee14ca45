/*
 * Holds the data a giveaway checkout needs: the product, its price parts, the delivery types and
 * optional payment source and address.
 */
package app.giveaway3

import app.model.membership.CustomerAddress as Address
import app.host.PriceAdjustment
import app.payment.PaymentSource

/**
 * Either paymentSource or address may be null.
 */
data class GiveawayCheckoutData(
		val productId: Int,
		val productName: String,
		val terms: String,
		val totalAmount: Double,
		val productPrice: Double,
		val adjustments: List<PriceAdjustment>,
		val paymentSource: PaymentSource?,
		val deliveryTypes: List<DeliveryType>,
		val address: Address?
)
