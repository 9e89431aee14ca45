/*
 * Gives a screen exactly two states, Data carrying the scores, tips, image URLs, stroke controls
 * and navigation, or the field-less Empty object.
 */
package app.holes.ui

import app.texts.AnnotatedTextViewData

sealed interface SummaryState {
  data class Data(
    val trendingScore: String,
    val trendingScoreOverPar: String?,
    val targetScore: AnnotatedTextViewData,
    val pinPlacement: String?,
    val proTip: String?,
    val imageUrls: List<String>,
    val strokes: RoundStrokesViewData,
    val navigation: HoleNavigation
  ) : SummaryState

  object Empty : SummaryState
}
