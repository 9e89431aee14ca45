/*
 * Keeps the customer's rounds and their tee boxes in sync between the local database and the
 * scoring service, using the loading, fetching, mapping and saving steps that NetworkBoundResource
 * calls. Remote data arrives as one CustomerRoundsDto, is split into round and tee box entities,
 * and is stored through the two DAOs. Local reads return both lists in an Entities holder, but
 * only the rounds become domain Round objects.
 */
package app.scoring.resource

import app.cache.datasource.FacilityCacheDataSource
import app.core.JsonStore
import app.core.TimeFormatter
import app.result2.processDto
import app.round2.Round
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto
import dao.RoundDao
import dao.TeeBoxDao
import service.ScoringService
import resource.NetworkBoundResource
import golf.entity.RoundEntity
import golf.entity.TeeBoxEntity
import context.HostEntityContextProvider
import mappers.toRoundDomain
import mappers.toRoundEntity
import mappers.toTeeBoxEntity
import persistence.saveAll
import di.support.InjectableMember

class RoundsResource @InjectableMember constructor(
    private val roundDao: RoundDao,
    private val teeBoxDao: TeeBoxDao,
    private val scoringService: ScoringService,
    private val roundsDataSource: FacilityCacheDataSource<CustomerRoundsDto>,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter,
    private val serializerUtils: JsonStore,
) : NetworkBoundResource<List<Round>, RoundsResource.Entities, CustomerRoundsDto>(0) {

    override suspend fun loadFromDb(): Entities {
        val roundList = roundDao.getAll()
        // Tee boxes are looked up once per round by course id, so rounds sharing a course repeat
        // the same lookup.
        val teeBoxList = roundList.flatMap { teeBoxDao.getByCourseId(it.courseId) }
        val dbRounds = roundDao.getAll()
        return Entities(
            rounds = dbRounds,
            teeBoxes = teeBoxList,
        )
    }

    /**
     * The scoring call is passed as a lambda to the cache data source, which decides whether to
     * call it, with isForceRefresh forwarded unchanged.
     */
    override suspend fun fetchFromNetwork(isForceRefresh: Boolean): CustomerRoundsDto {
        return roundsDataSource.getData(
            apiCall = { k ->
                scoringService.getCustomerRounds().processDto()
            },
            isForceRefresh = isForceRefresh,
        )
    }

    override suspend fun mapLocal(localEntity: Entities): List<Round> {
        return localEntity.getRoundList().map { roundEntity ->
            roundEntity.toRoundDomain(
                dateUtils = dateUtils,
                hostEntityContext = hostEntityContextProvider.getHostEntityContext(roundEntity.id),
                serializerUtils = serializerUtils,
            )
        }
    }

    override suspend fun mapRemote(apiEntity: CustomerRoundsDto): Entities {
        // If several rounds use the same tee box id, the last round's course id wins the mapping;
        // a null rounds list gives an empty map.
        val teeBoxToCourseMapping = apiEntity.rounds?.associate {
            it.teeBoxId to it.courseId
        } ?: emptyMap()
        val roundEntities = apiEntity.rounds?.mapNotNull {
            it.toRoundEntity(serializerUtils)
        } ?: emptyList()
        val teeBoxEntities = apiEntity.teeBoxes?.mapNotNull {

            // Tee boxes are linked to a course only through a round, so a tee box no round uses is
            // dropped: with round (teeBox 7, course 3) and tee boxes 7 and 9, only 7 is kept, with
            // index 3.
            val courseId = teeBoxToCourseMapping[it.id]
            if (courseId != null) {
                it.toTeeBoxEntity(
                    index = courseId,
                )
            } else {
                null
            }
        } ?: emptyList()

        return Entities(
            rounds = roundEntities,
            teeBoxes = teeBoxEntities,
        )
    }

    override suspend fun saveResult(saveEntity: Entities) {
        // Rounds are cleared first so the saved list replaces the stored one, while tee boxes are
        // saved over what is already stored without clearing.
        roundDao.deleteAll()
        roundDao.saveAll(saveEntity.getRoundList())
        teeBoxDao.saveAll(saveEntity.getTeeBoxList())
    }

    data class Entities(
        private val rounds: List<RoundEntity>,
        private val teeBoxes: List<TeeBoxEntity>,
    ) {
        fun getRoundList() = rounds
        fun getTeeBoxList() = teeBoxes
    }
}
