package scoring.repository

import app.round2.Round
import kotlinx.coroutines.flow.Flow

/**
 * The golfer's scored rounds (the golfer app's; the admin app binds none). Written from its
 * callers: only the members they use.
 */
interface ScoringRepository {
    /** The round of this id as stored, again on each change. */
    fun observeRound(roundId: Int): Flow<Round>

    /** Deletes the round of this id. */
    suspend fun deleteRound(roundId: Int)
}
