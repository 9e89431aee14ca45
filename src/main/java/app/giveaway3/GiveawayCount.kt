package app.giveaway3

/** Active giveaways, and how many of them are new since the last visit. */
data class GiveawayCount(val count: Int, val sinceLastVisitCount: Int)
