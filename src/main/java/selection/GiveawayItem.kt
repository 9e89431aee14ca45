package selection

/** One active giveaway a post can promote, as the picker lists it. */
data class GiveawayItem(
    val id: Int,
    val description: String,
    val image: String,
)
