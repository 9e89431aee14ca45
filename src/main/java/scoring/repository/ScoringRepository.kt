package scoring.repository

import app.round2.CreateRoundRequest
import app.round2.Round
import app.round2.TeeBox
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

    /** The golfer's rounds as stored, again on each change. */
    fun observeRounds(): Flow<List<Round>>

    /** Fetches the golfer's rounds into the store; the server's copy when forceRefresh. */
    suspend fun refreshRounds(forceRefresh: Boolean)

    /** The tee boxes of a course, the stored copy when useCache. */
    suspend fun getTeeBoxes(facilityCourseId: Int, useCache: Boolean): List<TeeBox>

    /** Creates a round as requested; gives the new round's id. */
    suspend fun createRound(request: CreateRoundRequest): Int

    /** The golfer's rounds, fetched again from the server when isStale. */
    suspend fun fetchRounds(isStale: Boolean): List<Round>

    /** Fetches the player's rounds on this tee box into the store; the server's copy when forceRefresh. */
    suspend fun refreshRounds(playerId: Int, teeBoxId: Int, forceRefresh: Boolean)
}
