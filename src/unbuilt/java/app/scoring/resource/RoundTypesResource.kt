/*
 * Caches the round types of one event. Stored rows for the event are read and mapped to domain
 * RoundType values. A response from the data source for the same event is converted into rows
 * tagged with eventId and written over that event's stored rows. Unlike the hole cache, these rows
 * are keyed by event alone, with no round number.
 */
package app.scoring.resource

import app.round2.RoundType
import com.evsara.shared.networkservice.api.scoring.dto.GetRoundTypesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import dao.RoundTypeDao
import resource.NetworkBoundResource
import golf.entity.RoundTypeEntity
import mappers.toRoundTypeEntities
import mappers.toRoundTypes
import persistence.save
import datasource.RoundTypesDataSource

internal class RoundTypesResource(
    private val eventId: Int,
    private val roundTypeDao: RoundTypeDao,
    private val roundTypesDataSource: RoundTypesDataSource,
) : NetworkBoundResource<List<RoundTypeEntity>, RoundTypesDto>(0) {

    // An empty table counts as no cached data.
    override suspend fun getLocalData(): List<RoundTypeEntity>? =
        roundTypeDao.getRoundTypes(eventId).ifEmpty { null }

    override suspend fun fetchFromNetwork(shouldFetch: Boolean): RoundTypesDto? =
        roundTypesDataSource.getData(
            GetRoundTypesRequestDto(eventId = eventId),
        )

    override suspend fun mapLocalToDomain(localData: List<RoundTypeEntity>): List<RoundType>? =
        toRoundTypes(localData)

    override suspend fun mapRemoteToEntities(dto: RoundTypesDto): List<RoundTypeEntity>? {
        // Passing eventId tags each converted row with this event, the same key that getRoundTypes
        // and deleteRoundTypes are called with, so saved rows are found and replaced by the next
        // read or refresh.
        return toRoundTypeEntities(dto, eventId)
    }

    override suspend fun saveLocalData(localData: List<RoundTypeEntity>) {
        // Clearing this event first drops round types that the new response no longer contains.
        roundTypeDao.deleteRoundTypes(eventId)
        // Runs only after the delete, so the table ends up holding exactly the rows from this
        // response.
        save(dao = roundTypeDao, items = localData)
    }
}
