/*
 * Holds average score and round count as preformatted display strings.
 */
package app.player

data class RoundStatsViewData(
    val avgScore: String,
    val rounds: String,
)
