package app.scoring.ui

/**
 * A tee box as the post-score form lists it (BasePostScoreViewModel, app.scorecard.state.ScoreState):
 * its [name] and its [index] among the round's tee boxes.
 */
data class TeeBox(
    val name: String,
    val index: Int,
)
