/*
 * Supplies the full list of yards store-history orders through NetworkBoundResource overrides. The
 * remote list comes through a CacheDataSource that wraps the YardsService history call. Mappable
 * items replace the StoreRegistry table, and cached entities become GetScoreOverParUseCase items
 * using the formatter and host entity id.
 */
package yards.resource

import app.cache.datasource.CacheDataSource
import app.core.TimeFormatter
import app.host.HostEntityContextProvider
import app.network.yards.YardsService
import resource.NetworkBoundResource
import app.result2.process
import app.yards.dao.StoreRegistry
import app.yards2.YardsOrderEntity
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryItemDto
import javax.inject.Inject
import yards.GetScoreOverParUseCase
import yards.mappers.toOrderModel
import yards.mappers.toStoreHistoryItem
import yards.persistence.BookingSaver

class YardsOrdersResource @Inject constructor(
    private val yardsOrderDao: StoreRegistry,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val yardsOrdersDataSource: CacheDataSource<YardsStoreHistoryDto>,
    private val yardsService: YardsService,
    private val dateUtils: TimeFormatter,
) : NetworkBoundResource<List<YardsStoreHistoryItemDto>, List<YardsOrderEntity>, List<GetScoreOverParUseCase>>(0) {

    // An empty table counts as no cached data
    override suspend fun getLocalData(): List<YardsOrderEntity>? {
        return yardsOrderDao.loadAll().takeIf { it.isNotEmpty() }
    }

    override suspend fun getRemoteData(shouldFetch: Boolean): List<YardsStoreHistoryItemDto> {
        // shouldFetch is handed to the cache data source with the network lambda, and only the
        // items list of the resulting history is returned.
        return yardsOrdersDataSource.getData(
            loadDataFromNetwork = {
                yardsService.getYardsStoreHistory().process()
            },
            shouldFetch,
        ).items
    }

    override suspend fun mapLocalToOutput(local: List<YardsOrderEntity>): List<GetScoreOverParUseCase> {
        return local.map { item ->
            item.toOrderModel(
                dateUtils,
                hostEntityContextProvider.getEntityId(),
            )
        }
    }

    override suspend fun mapRemoteToLocal(items: List<YardsStoreHistoryItemDto>): List<YardsOrderEntity> {
        // Unmappable items are dropped, not treated as errors, so 5 items with one unmappable give
        // 4 entities.
        return items.mapNotNull { it.toStoreHistoryItem() }
    }

    override suspend fun saveLocalData(data: List<YardsOrderEntity>) {
        // Clearing first drops orders missing from the new list, and an empty list leaves an empty
        // table, which getLocalData reports as no data.
        yardsOrderDao.clear()
        BookingSaver.saveAll(yardsOrderDao, data)
    }
}
