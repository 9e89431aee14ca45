package app.giveaway3

/** One winner of a drawn giveaway: display name, picture, and whether it is the signed-in golfer. */
data class Winner(
    val name: String,
    val isCurrentUser: Boolean,
    val image: String,
)
