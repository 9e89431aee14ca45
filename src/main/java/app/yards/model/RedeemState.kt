/*
 * Closed set of redeem screen states, from loading and idle through item redemption and
 * confirmation to separate order and promo success messages.
 */
package app.yards.model

import redeem.RedeemInput

sealed interface RedeemState {
	object Loading : RedeemState

	object Idle : RedeemState

	data class RedeemStoreItem(val input: RedeemInput) : RedeemState

	data class OrderRedeemSuccess(
		val title: String,
		val description: String,
	) :
		RedeemState

	data class PromoRedeemSuccess(
		val title: String,
		val description: String,
	) :
		RedeemState

	/**
	 * Price is carried as display text, not a number.
	 */
	data class RedeemConfirmation(
		val itemId: Int,
		val itemName: String,
		val price: String,
	) : RedeemState
}
