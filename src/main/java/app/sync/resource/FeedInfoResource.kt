/*
 * Supplies the feed hooks for NetworkBoundResource, keyed by the feedId fixed at construction. A
 * FeedInfoDto from the cache data source becomes a FeedInfoEntity through mapRemote and is stored
 * by saveResult, while loadFromDb reads it back by the same id and mapLocal produces HostInfo.
 */
package app.sync.resource

import app.golf.HostInfo
import app.service2.FeedInfoCacheDataSource
import app.storage.dao.write
import com.evsara.admin.networkservice.facility.dto.FeedInfoDto
import resource.NetworkBoundResource
import feed.FeedInfoDao
import app.feed3.FeedInfoEntity
import app.mapper.toDomain
import app.mapper.toEntity

class FeedInfoResource(
    private val feedId: Int,
    private val feedInfoDao: FeedInfoDao,
    private val feedInfoCacheDataSource: FeedInfoCacheDataSource,
) : NetworkBoundResource<FeedInfoEntity, FeedInfoDto, HostInfo>() {

    override suspend fun loadFromDb(): FeedInfoEntity? = feedInfoDao.findById(feedId)

    /**
     * A forced refresh skips the cached answer; a null cache result is returned unchanged.
     */
    override suspend fun fetchFromNetwork(forceRefresh: Boolean): FeedInfoDto? {
        val feedInfoResponse = feedInfoCacheDataSource.getData(feedId, forceRefresh)
        return feedInfoResponse
    }

    /**
     * feedId is passed into toEntity, the only mapper among these resources that receives the
     * resource's id.
     */
    override suspend fun mapRemote(dto: FeedInfoDto): FeedInfoEntity = dto.toEntity(feedId)

    override suspend fun mapLocal(entity: FeedInfoEntity): HostInfo = entity.toDomain()

    override suspend fun saveResult(entity: FeedInfoEntity) {
        feedInfoDao.write(entity)
    }
}
