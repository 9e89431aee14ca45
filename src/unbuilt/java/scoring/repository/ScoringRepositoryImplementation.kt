/*
 * Coordinates scoring rounds between the remote scoring service and the local DAOs, and moves all
 * of that work onto the IO dispatcher. Write operations go to the service first and unwrap the
 * reply with processDto. Where a reply carries round data, it is merged into or saved as the local
 * round entity. Cached lookups are built as resources that a caller reads once with asOutput or
 * watches with asFlow, with forceRefresh passed through. Posting a score and closing a round also
 * pass any returned yards info to the yards repository.
 */
package scoring.repository

import app.scoring.resource.HolesResource
import app.scoring.resource.RoundTypesResource
import app.scoring.resource.RoundsResource
import app.scoring.resource.TeeBoxesResource
import com.evsara.shared.networkservice.api.scoring.dto.DeleteRoundRequestDto
import df0.HoleDao
import df0.RoundDao
import df0.RoundTypeDao
import df0.TeeBoxDao
import dz.ScoringService
import resource.asFlow
import resource.asOutput
import analytics.events.AnalyticsEvents
import hy.DispatcherProvider
import yards.mappers.toInfoModel
import iy.HostEntityContextProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import app.core.SerializerUtils
import app.core.TimeFormatter
import app.result2.processDto
import app.yards3.YardsRepository
import pe0.saveRound
import pe0.saveRounds
import di.support.InjectableMember
import xd0.HolesDataSource
import xd0.RoundTypesDataSource
import xd0.TeeBoxesDataSource
import mappers.applyRoundUpdate
import mappers.toCreateRoundRequest
import mappers.toPostScoreRequest
import mappers.toRoundDomain
import mappers.toRoundEntity
import mappers.toUpdateHoleRequest
import mappers.toUpdateTotalRequest
import app.round2.CreateRoundRequest
import app.round2.RoundAndYardsInfo
import app.round2.RoundStatus
import app.round2.RoundTotal
import app.round2.ScoreEntry
import app.round2.SessionInfo

/**
 * Holds no mutable state of its own, so it depends only on its injected collaborators, and the
 * current entity id is read again on every call that formats dates or maps rounds.
 */
class ScoringRepositoryImplementation @InjectableMember constructor(
    private val teeBoxDao: TeeBoxDao,
    private val teeBoxesDataSource: TeeBoxesDataSource,
    private val scoringService: ScoringService,
    private val roundsResource: RoundsResource,
    private val roundDao: RoundDao,
    private val holeDao: HoleDao,
    private val holesDataSource: HolesDataSource,
    private val roundTypeDao: RoundTypeDao,
    private val roundTypesDataSource: RoundTypesDataSource,
    private val yardRewardsProcessor: YardsRepository,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter,
    private val serializerUtils: SerializerUtils,
    private val dispatcherProvider: DispatcherProvider
) : ScoringRepository {

    /**
     * The timestamp is formatted with the current entity id before posting. The reply's rounds are
     * saved, the first saved round becomes the returned domain round, and yards info is earned and
     * also returned.
     */
    override suspend fun postScore(scoreEntry: ScoreEntry) = withContext(dispatcherProvider.io()) {
        with(scoringService.postScore(scoreEntry.toPostScoreRequest(
            dateUtils.formatZonedDateTime(scoreEntry.timestamp, hostEntityContextProvider.currentEntityId()),
            dateUtils
        )).processDto()) {
            // Rounds that fail conversion are dropped before saving. When the reply has no rounds
            // list, nothing is saved and the returned round is null.
            val savedRounds = rounds?.mapNotNull {
                it.toRoundEntity(serializerUtils)
            }?.also {
                roundDao.saveRounds(it)
            }
            RoundAndYardsInfo(
                savedRounds?.firstOrNull()?.toRoundDomain(
                    dateUtils,
                    hostEntityContextProvider.currentEntityId(),
                    serializerUtils
                ),
                yardsInfo?.toInfoModel()
                    ?.also {
                        // Runs inside also, so the model that earns yards is the same one placed
                        // in the result.
                        yardRewardsProcessor.earnYards(
                            it,
                            AnalyticsEvents.ReceivedEvents.ReceivedLocation.LocationType.GPS_SCORE_MANUAL
                        )
                    }
            )
        }
    }

    /**
     * Returns the server-assigned round id and throws IllegalStateException when the reply has
     * none. No local entity is written here.
     */
    override suspend fun createRound(createRoundRequest: CreateRoundRequest) =
        withContext(dispatcherProvider.io()) {
            // The entity id is resolved before the current time is taken
            val entityId = hostEntityContextProvider.currentEntityId()
            scoringService
                .createRound(
                    createRoundRequest
                        .toCreateRoundRequest(
                            dateUtils.formatZonedDateTime(
                                dateUtils.getCurrentEpoch(),
                                entityId
                            )
                        )
                )
                .processDto()
                .roundId ?: throw IllegalStateException("Can't parse the round id")
        }

    /**
     * The local row is deleted only after the remote call and processDto return, so an exception
     * from either leaves the cached round in place.
     */
    override suspend fun deleteRound(roundId: Int) {
        withContext(dispatcherProvider.io()) {
            scoringService.deleteRound(DeleteRoundRequestDto(roundId = roundId)).processDto()
            roundDao.deleteRound(roundId)
        }
    }

    override suspend fun getRounds(forceRefresh: Boolean) =
        withContext(dispatcherProvider.io()) {
            roundsResource.asOutput(forceRefresh)
        }

    /**
     * Reads the entity id on each DAO emission, so a change of entity applies from the next
     * emission. Rounds that fail mapping are dropped rather than ending the flow.
     */
    override fun observeRounds() = roundDao.observeRounds()
        .map { rounds ->
            val entityId = hostEntityContextProvider.currentEntityId()
            rounds.mapNotNull { it.toRoundDomain(dateUtils, entityId, serializerUtils) }
        }
        .flowOn(dispatcherProvider.io())

    override suspend fun getYardages(
        eventId: Int, roundNumber: Int, forceRefresh: Boolean
    ) =
        withContext(dispatcherProvider.io()) {
            // Builds a fresh resource for each call, keyed by event id and round number, so no
            // resource instance is shared between calls.
            HolesResource(
                eventId,
                roundNumber,
                holeDao,
                holesDataSource,
                serializerUtils
            ).asOutput(forceRefresh)
        }

    override fun observeYardages(eventId: Int, roundNumber: Int, forceRefresh: Boolean) =
        HolesResource(
            eventId,
            roundNumber,
            holeDao,
            holesDataSource,
            serializerUtils
        ).asFlow(forceRefresh)
            .flowOn(dispatcherProvider.io())

    override suspend fun getHoles(roundId: Int, forceRefresh: Boolean) =
        withContext(dispatcherProvider.io()) {
            TeeBoxesResource(roundId, teeBoxDao, teeBoxesDataSource).asOutput(forceRefresh)
        }

    override fun observeHoles(roundId: Int, forceRefresh: Boolean) =
        TeeBoxesResource(roundId, teeBoxDao, teeBoxesDataSource)
            .asFlow(forceRefresh)
            .flowOn(dispatcherProvider.io())

    /**
     * The server update happens first. If the round is not cached locally, the method returns
     * without writing anything, so the local copy is left untouched.
     */
    override suspend fun updateRoundHole(sessionInfo: SessionInfo) =
        withContext(dispatcherProvider.io()) {
            with(scoringService.updateRoundHole(sessionInfo.toUpdateHoleRequest()).processDto()) {
                val relevantRound = roundDao.getRound(sessionInfo.roundId) ?: return@withContext
                val updatedRound = relevantRound.applyRoundUpdate(this, serializerUtils)
                roundDao.saveRound(updatedRound)
            }
        }

    override suspend fun updateRoundTotal(info: RoundTotal) = withContext(dispatcherProvider.io()) {
        with(
            scoringService.updateRoundTotal(info.toUpdateTotalRequest(dateUtils))
                .processDto()
        ) {
            // Returns null when the round is not cached locally. In that case yards are not
            // earned, even though the server already recorded the total.
            val relevantRound = roundDao.getRound(info.roundId) ?: return@withContext null
            // Marks the round COMPLETED and passes the sum of hole pars, with a missing par
            // counted as 0. For example, pars 4, null and 3 give 7. A null holeScores list passes
            // null.
            val updatedRound = relevantRound.applyRoundUpdate(
                this, serializerUtils, RoundStatus.COMPLETED, this.holeScores?.sumBy { it.holePar ?: 0 }
            )
            roundDao.saveRound(updatedRound)
            // The method's result is this yards info model, or null when the reply has none.
            yardsInfo?.toInfoModel()?.also {
                yardRewardsProcessor.earnYards(
                    it,
                    AnalyticsEvents.ReceivedEvents.ReceivedLocation.LocationType.GPS_SCORE_MANUAL
                )
            }
        }
    }

    override suspend fun getTeeBoxes(roundId: Int, forceRefresh: Boolean) =
        withContext(dispatcherProvider.io()) {
            RoundTypesResource(roundId, roundTypeDao, roundTypesDataSource).asOutput(forceRefresh)
        }

    /**
     * A round missing from the DAO, or one whose mapping returns null, raises
     * IllegalStateException through error.
     */
    override suspend fun getRound(roundId: Int) = withContext(dispatcherProvider.io()) {
        roundDao.getRound(roundId)
            ?.toRoundDomain(
                dateUtils,
                hostEntityContextProvider.currentEntityId(),
                serializerUtils
            ) ?: error("The $roundId round can't be found")
    }

    /**
     * Uses only the summary's yards info and writes nothing locally. Unlike postScore, this path
     * does not earn yards.
     */
    override suspend fun getRoundSummary(roundId: Int) = withContext(dispatcherProvider.io()) {
        scoringService.getRoundSummary(roundId).processDto().yardsInfo?.toInfoModel()
    }

    /**
     * filterNotNull skips emissions while the round is absent, and mapNotNull drops rows that fail
     * mapping, so collectors see only mapped rounds.
     */
    override fun observeRound(roundId: Int) = roundDao.observeRound(roundId)
        .filterNotNull()
        .mapNotNull {
            it.toRoundDomain(dateUtils, hostEntityContextProvider.currentEntityId(), serializerUtils)
        }
        .flowOn(dispatcherProvider.io())
}
