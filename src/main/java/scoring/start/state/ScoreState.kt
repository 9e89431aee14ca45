package scoring.start.state

import dropdown.DropDownItem
import fielddata.ActionUrl

/** Starting a round (BaseStartScoringViewModel): nothing pending, the target-score prompt, or the round created. */
sealed interface ScoreState {
    /**
     * Nothing pending. Ready and Created both carry the tee box id chosen on the form.
     */
    object Idle : ScoreState

    /** The target score is asked for before the round on [teeBoxId] of [roundType] is created. */
    data class Ready(
        val targetScore: ActionUrl,
        val teeBoxId: Int,
        val roundType: DropDownItem,
    ) : ScoreState

    /** The round [roundId] was created for [playerId] on [teeBoxId]. */
    data class Created(
        val roundId: Int,
        val playerId: Int,
        val teeBoxId: Int,
    ) : ScoreState
}
