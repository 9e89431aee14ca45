/*
 * Supplies yard-history hooks for a NetworkBoundResource. Entities in the HistoryRegistry are the
 * local data, and remote items come through a CacheDataSource that wraps the YardsService history
 * fetch. Each DTO maps to one entity for storage, and each entity maps to one history item for
 * output. Output mapping also uses the TimeFormatter and the current host entity name.
 */
package yards.resource

import app.cache.datasource.CacheDataSource
import app.core.HostEntityContextProvider
import app.core.TimeFormatter
import app.database.save
import resource.NetworkBoundResource
import app.result2.processDto
import app.yards.YardsService
import app.yards2.HistoryRegistry
import app.yards2.YardsHistoryItemEntity
import com.evsara.shared.networkservice.api.yards.dto.YardsHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsHistoryItemDto
import di.support.InjectableMember
import yards.YardsHistoryItem
import yards.mappers.toHistoryEntry
import yards.mappers.toHistoryItem

class YardsHistoryItemResource @InjectableMember constructor(
    private val yardsHistoryItemDao: HistoryRegistry,
    private val yardsHistoryDataSource: CacheDataSource<YardsHistoryDto>,
    private val yardsService: YardsService,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter
) : NetworkBoundResource<List<YardsHistoryItemEntity>, List<YardsHistoryItemDto>>() {

    // An empty table counts as no cached data.
    override suspend fun getLocalData(): List<YardsHistoryItemEntity>? = yardsHistoryItemDao.getAll().ifEmpty { null }

    /**
     * The service call is wrapped in a lambda and handed to the cache data source with the refresh
     * flag, and only the items list of the returned DTO is kept.
     */
    override suspend fun getRemoteData(refresh: Boolean): List<YardsHistoryItemDto> =
        yardsHistoryDataSource.getData({ yardsService.fetchYardsHistory().processDto() }, refresh).items

    override suspend fun mapLocalToOutput(local: List<YardsHistoryItemEntity>): List<YardsHistoryItem> {
        // The host entity name is requested again for each entity, and the output keeps the stored
        // order with one item per entity.
        return local.map {
            it.toHistoryEntry(dateUtils, hostEntityContextProvider.getHostEntityName())
        }
    }

    override suspend fun mapRemoteToLocal(remote: List<YardsHistoryItemDto>): List<YardsHistoryItemEntity> {
        return remote.map { it.toHistoryItem() }
    }

    // Replaces all stored history items with the new ones.
    override suspend fun saveLocalData(data: List<YardsHistoryItemEntity>) {
        yardsHistoryItemDao.clearAll()
        yardsHistoryItemDao.save(data)
    }
}
