package app.buddy2

/** A customer's round statistics on their profile: average score and rounds played. */
data class CustomerStats(
    val avgScore: Double,
    val roundsPlayed: Int,
)
