/*
 * Supplies the aggregator hooks for NetworkBoundResource, all keyed by the aggregatorId fixed at
 * construction. An AggregatorInfoDto from the cache data source becomes an AggregatorInfoEntity
 * through mapRemote and is stored by saveResult, while loadFromDb reads that entity type back by
 * the same id and mapLocal turns it into HostInfo.
 */
package app.sync.resource

import aggregator.AggregatorInfoDao
import aggregator.AggregatorInfoEntity
import app.golf.HostInfo
import app.service2.AggregatorInfoCacheDataSource
import app.storage.dao.write
import com.evsara.admin.networkservice.facility.dto.AggregatorInfoDto
import resource.NetworkBoundResource
import app.mapper.toDomain
import app.mapper.toEntity

class AggregatorInfoResource(
    private val aggregatorId: Int,
    private val aggregatorInfoDao: AggregatorInfoDao,
    private val aggregatorInfoCacheDataSource: AggregatorInfoCacheDataSource,
) : NetworkBoundResource<AggregatorInfoEntity, AggregatorInfoDto, HostInfo>() {

    override suspend fun loadFromDb(): AggregatorInfoEntity? = aggregatorInfoDao.findById(aggregatorId)

    /**
     * A forced refresh skips the cached answer; a null result is passed back as-is.
     */
    override suspend fun fetchFromNetwork(forceRefresh: Boolean): AggregatorInfoDto? {
        val aggregatorInfoResponse = aggregatorInfoCacheDataSource.getData(aggregatorId, forceRefresh)
        return aggregatorInfoResponse
    }

    /**
     * The mapper takes no extra context here, unlike the facility mapper, which needs a JsonStore.
     */
    override suspend fun mapRemote(dto: AggregatorInfoDto): AggregatorInfoEntity = dto.toEntity()

    override suspend fun mapLocal(entity: AggregatorInfoEntity): HostInfo = entity.toDomain()

    override suspend fun saveResult(entity: AggregatorInfoEntity) {
        // write is an extension function imported from app.storage.dao, not a member of
        // AggregatorInfoDao.
        aggregatorInfoDao.write(entity)
    }
}
