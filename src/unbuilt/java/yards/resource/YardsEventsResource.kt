/*
 * Supplies yard-event hooks for a NetworkBoundResource. Entities in the CardRegistry are the local
 * data, and remote events come through a CacheDataSource that wraps the YardsService fetch.
 * Mappers turn DTOs into entities for storage and turn entities into event models for output.
 */
package yards.resource

import app.cache.datasource.CacheDataSource
import app.database.save
import resource.NetworkBoundResource
import app.result2.processDto
import app.yards.YardsService
import app.yards2.CardRegistry
import app.yards2.YardsEventEntity
import com.evsara.shared.networkservice.api.yards.dto.YardEventDto
import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto
import di.support.InjectableMember
import yards.mappers.toEventModels
import yards.mappers.toYardEvents

internal class YardsEventsResource @InjectableMember constructor(
    private val yardsEventDao: CardRegistry,
    private val yardsCacheDataSource: CacheDataSource<YardEventsDto>,
    private val yardsService: YardsService
) : NetworkBoundResource<List<YardsEventEntity>, List<YardEventDto>>() {

    // An empty table counts as no cached data.
    override suspend fun getLocalData(): List<YardsEventEntity>? = yardsEventDao.getAll().ifEmpty { null }

    /**
     * The service call is wrapped in a lambda and handed to the cache data source with the refresh
     * flag, and only the yardEvents list of the result is returned.
     */
    override suspend fun getRemoteData(refresh: Boolean): List<YardEventDto> =
        yardsCacheDataSource.getData({ yardsService.fetchYardEvents().processDto() }, refresh).yardEvents

    override suspend fun mapLocalToOutput(local: List<YardsEventEntity>) = local.toEventModels()

    override suspend fun mapRemoteToLocal(remote: List<YardEventDto>) = remote.toYardEvents()

    // Replaces all stored events with the new ones.
    override suspend fun saveLocalData(data: List<YardsEventEntity>) {
        // Saving an empty list leaves the table empty, which getLocalData then treats as having no
        // cached data.
        yardsEventDao.clearAll()
        yardsEventDao.save(data)
    }
}
