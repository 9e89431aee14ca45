/*
 * Caches the holes of one event round by pairing two paths. Stored hole rows are read for the
 * event and round and mapped to domain holes. A response for the same event and round is turned
 * into rows tagged with both values and written over that round's stored rows. Both mappers
 * receive serializerUtils.
 */
package app.scoring.resource

import app.core.JsonStore
import app.round2.Hole
import com.evsara.shared.networkservice.api.scoring.dto.GetHolesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import dao.HoleDao
import resource.NetworkBoundResource
import golf.entity.HoleEntity
import mappers.mapHoleEntities
import mappers.mapHoles
import persistence.save
import datasource.HolesDataSource

internal class HolesResource(
    private val eventId: Int,
    private val roundNumber: Int,
    private val holeDao: HoleDao,
    private val holesDataSource: HolesDataSource,
    private val serializerUtils: JsonStore,
) : NetworkBoundResource<List<HoleEntity>, HolesDto>(0) {

    // An empty table counts as no cached data.
    override suspend fun getLocalData(): List<HoleEntity>? =
        holeDao.getHoles(eventId, roundNumber).ifEmpty { null }

    /**
     * The request uses the same eventId and roundNumber that getLocalData reads, so fetched and
     * cached holes describe the same round.
     */
    override suspend fun fetchFromNetwork(shouldFetch: Boolean): HolesDto? =
        holesDataSource.getData(
            GetHolesRequestDto(eventId = eventId, roundNumber = roundNumber),
        )

    override suspend fun mapLocalToDomain(localData: List<HoleEntity>): List<Hole>? =
        mapHoleEntities(localData, serializerUtils)

    override suspend fun mapRemoteToEntities(dto: HolesDto): List<HoleEntity>? {
        return mapHoles(dto, eventId, roundNumber, serializerUtils)
    }

    override suspend fun saveLocalData(localData: List<HoleEntity>) {
        // Deleting first keeps only the new rows, so holes missing from the response do not
        // remain; running it after save would erase the fresh rows.
        holeDao.deleteHoles(eventId, roundNumber)
        save(dao = holeDao, items = localData)
    }
}
