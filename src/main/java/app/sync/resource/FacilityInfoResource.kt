/*
 * Supplies the facility hooks for NetworkBoundResource, keyed by the facilityId fixed at
 * construction. A FacilityInfoDto from the cache data source becomes a FacilityInfoEntity through
 * mapRemote and is stored by saveResult, while loadFromDb reads it back with getById and mapLocal
 * produces HostInfo. One JsonStore instance serves both mapping directions.
 */
package app.sync.resource

import app.core.JsonStore
import app.facility.data.FacilityInfoDao
import app.facility.data.FacilityInfoEntity
import app.golf.HostInfo
import app.service2.FacilityInfoCacheDataSource
import app.storage.dao.write
import com.evsara.admin.networkservice.facility.dto.FacilityInfoDto
import resource.NetworkBoundResource
import app.mapper.toDomain
import app.mapper.toEntity

class FacilityInfoResource(
    private val facilityId: Int,
    private val facilityInfoDao: FacilityInfoDao,
    private val facilityInfoCacheDataSource: FacilityInfoCacheDataSource,
    private val serializerUtils: JsonStore,
) : NetworkBoundResource<FacilityInfoEntity, FacilityInfoDto, HostInfo>() {

    override suspend fun loadFromDb(): FacilityInfoEntity? = facilityInfoDao.getById(facilityId)

    /**
     * A forced refresh skips the cached answer; a null result is returned unchanged.
     */
    override suspend fun fetchFromNetwork(forceRefresh: Boolean): FacilityInfoDto? {
        val facilityInfoResponse = facilityInfoCacheDataSource.getData(facilityId, forceRefresh)
        return facilityInfoResponse
    }

    override suspend fun mapRemote(dto: FacilityInfoDto): FacilityInfoEntity = dto.toEntity(serializerUtils)

    override suspend fun mapLocal(entity: FacilityInfoEntity): HostInfo = entity.toDomain(serializerUtils)

    override suspend fun saveResult(entity: FacilityInfoEntity) {
        // write is the extension function imported from app.storage.dao.
        facilityInfoDao.write(entity)
    }
}
