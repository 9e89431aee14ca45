package providers

import app.round2.TeeBox
import kotlinx.coroutines.flow.Flow

/**
 * The golfer's scoring tee boxes (the golfer app's use case; the admin app binds none). Written
 * from its caller, BaseStartScoringViewModel: only the member it uses.
 */
interface Stats {
    /** The tee boxes the player can start a round on; the server's copy when [isStale]. */
    operator fun invoke(playerId: Int, isStale: Boolean): Flow<List<TeeBox>>
}
