package brasavio

/** A BrasaVio gift to send: the buddy's customer id, the amount and the golfer's message. */
data class SessionInfo(val buddyId: Int, val amount: Double, val message: String)
