package app.giveaway3

data class GetGiveawayCheckoutDataRequest(val giveawayId: Int, val redemptionId: Int, val productId: Int)
