/*
 * Holds one round's ready-formatted display strings for the summary card.
 */
package app.scoring.summary

data class RoundSummaryGameViewData(
    val date: String,
    val holes: String,
    val courseName: String,
    val par: String,
    val distance: String,
    val rating: String
)
