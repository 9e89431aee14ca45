package app.giveaway3

/** One page request of giveaways; a null query lists all. */
data class GiveawayRequest(
    val sortOrder: GiveawaySortOrder,
    val query: String? = null,
    val searchDate: String? = null,
    val id: Int? = null
)
