package app.giveaway3

data class GiveawayOrderRequest(val redemptionId: Int, val giveawayId: Int?)
