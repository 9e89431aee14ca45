/*
 * Carries a scorecard's display text and two nested lists of per-hole scores, each with its own
 * total.
 */
package app.holes.ui

import app.texts.AnnotatedTextViewData

data class ScorecardViewData(
  val trendingScore: String,
  val trendingScoreOverPar: String?,
  val targetScore: AnnotatedTextViewData,
  val gameDate: String,
  val courseTitle: String,
  val courseDetails: String,
  val nineHoleScorecard: NineHoleScores,
  val eighteenHoleScorecard: NineHoleScores
) {
  data class NineHoleScores(
    val totalCardScore: Int,
    val cardScore: List<HoleScore>
  )

  /**
   * Par is kept as text, and score is nullable, so a hole can appear without a score.
   */
  data class HoleScore(
    val number: Int,
    val par: String,
    val score: Int?
  )
}
