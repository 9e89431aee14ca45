/*
 * Holds a stroke score, its label, and flags for the minus and plus buttons, loading and whether a
 * score is set.
 */
package app.holes.ui

data class RoundStrokesViewData(
  val score: Int,
  val label: String,
  val isMinusEnabled: Boolean,
  val isPlusEnabled: Boolean,
  val isLoading: Boolean,
  val isScoreSet: Boolean
)
