/*
 * Supplies one yards order, chosen by orderId, through NetworkBoundResource overrides. The cached
 * entity is read from StoreRegistry. The remote copy comes from YardsService in a request carrying
 * the same orderId, becomes an entity and is stored with BookingSaver. Entities become
 * GetScoreOverParUseCase output using the formatter and the current host entity id.
 */
package yards.resource

import app.core.TimeFormatter
import app.host.HostEntityContextProvider
import app.network.yards.YardsService
import resource.NetworkBoundResource
import app.result2.process
import app.yards.dao.StoreRegistry
import app.yards2.YardsOrderEntity
import com.evsara.shared.networkservice.api.yards.dto.GetYardsOrderRequestDto
import com.evsara.shared.networkservice.api.yards.dto.YardsOrderItemDto
import javax.inject.Inject
import yards.GetScoreOverParUseCase
import yards.mappers.toOrderModel
import yards.mappers.toStoreHistoryItem
import yards.persistence.BookingSaver

class YardsOrderResource @Inject constructor(
    private val orderId: Int,
    private val yardsOrderDao: StoreRegistry,
    private val yardsService: YardsService,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter,
) : NetworkBoundResource<YardsOrderItemDto, YardsOrderEntity, GetScoreOverParUseCase>(0) {

    override suspend fun getLocalData(): YardsOrderEntity? {
        return yardsOrderDao.loadOrder(orderId)
    }

    /**
     * shouldFetch is ignored here, so each call goes straight to the service.
     */
    override suspend fun getRemoteData(shouldFetch: Boolean): YardsOrderItemDto {
        return yardsService.getYardsOrder(
            GetYardsOrderRequestDto(orderId)
        ).process()
    }

    override suspend fun mapLocalToOutput(local: YardsOrderEntity): GetScoreOverParUseCase {
        return local.toOrderModel(
            dateUtils,
            hostEntityContextProvider.getEntityId()
        )
    }

    override suspend fun mapRemoteToLocal(dto: YardsOrderItemDto): YardsOrderEntity {
        // A response whose item is null cannot become an entity, so mapping throws
        // IllegalStateException rather than returning null.
        return dto.item?.toStoreHistoryItem() ?: error("Unable to map yards store order")
    }

    override suspend fun saveLocalData(data: YardsOrderEntity) {
        BookingSaver.save(yardsOrderDao, data)
    }
}
