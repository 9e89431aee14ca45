/*
 * Carries one giveaway checkout request; the address id and csc may be null.
 */
package app.giveaway3

data class CheckoutGiveawayRequest(
		val giveawayId: Int,
		val productId: Int,
		val redemptionId: Int,
		val deliveryType: DeliveryType,
		val deliveryAddressId: Int?,
		val csc: String?
)
