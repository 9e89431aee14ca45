package providers

import app.round2.TeeBox
import kotlinx.coroutines.flow.Flow
import app.scoring.ui.TeeBox as ScoringTeeBox

/**
 * The golfer's scoring tee boxes (the golfer app's use case; the admin app binds none). Written
 * from its callers, BaseStartScoringViewModel and BasePostScoreViewModel: only the members they use.
 */
interface Stats {
    /** The tee boxes the player can start a round on; the server's copy when [isStale]. */
    operator fun invoke(playerId: Int, isStale: Boolean): Flow<List<TeeBox>>

    /** The tee boxes of the round [roundIndex] as the post-score form lists them; [postScoreCheck] when posting a score. */
    fun getTeeBoxes(roundIndex: Int, postScoreCheck: Boolean): Flow<List<ScoringTeeBox>>
}
