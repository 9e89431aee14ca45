/*
 * Preformatted score strings; a null difference hides its badge.
 */
package app.scoring.summary

data class RoundSummaryScoreViewData(
    val score: String,
    val targetScore: String,
    val scoreOverTargetScore: String?,
    val par: String,
    val scoreOverPar: String?
)
