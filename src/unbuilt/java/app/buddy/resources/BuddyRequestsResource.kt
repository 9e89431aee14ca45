/*
 * Supplies the buddy-request hooks of a NetworkBoundResource: the remote fetch goes through a
 * cache data source, received and sent requests are flattened into one entity list for the DAO,
 * and stored entities are partitioned back into a BuddyRequests value. The type parameters chain
 * DTO to entity list to domain result.
 */
package app.buddy.resources

import app.buddy.mappers.partitionBuddies
import app.buddy.mappers.toBuddyModel
import app.buddy2.BuddyRequests
import app.cache.datasource.CacheDataSource
import app.entity.BuddyRequestEntity
import app.result2.process
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto
import javax.inject.Inject
import resource.NetworkBoundResource
import persistence.BuddyRequestDao
import storage.save
import service.BuddyService

class BuddyRequestsResource @Inject constructor(
    private val buddyRequestsDataSource: CacheDataSource<BuddyRequestsDto>,
    private val buddyService: BuddyService,
    private val buddyRequestDao: BuddyRequestDao
) : NetworkBoundResource<BuddyRequests, BuddyRequestsDto, List<BuddyRequestEntity>>() {

    override suspend fun getRemoteData(forceFetch: Boolean): BuddyRequestsDto? {
        // The service call is passed as a lambda, so whether it runs is left to the data source
        // together with forceFetch.
        return buddyRequestsDataSource.getData({ buddyService.getBuddyRequests().process() }, forceFetch)
    }

    override suspend fun getLocalData(): List<BuddyRequestEntity> {
        return buddyRequestDao.getAll()
    }

    override suspend fun saveLocalData(data: List<BuddyRequestEntity>) {
        // Clearing the table first means requests missing from the new list do not linger locally.
        buddyRequestDao.deleteAll()
        buddyRequestDao.save(data)
    }

    override suspend fun convertRemoteToDomainResult(networkBody: BuddyRequestsDto): List<BuddyRequestEntity> {
        // A null list becomes empty, so a response with only received requests yields just those;
        // toBuddyModel gets false for received and true for sent entries.
        val received = networkBody.requestsReceived?.map { dtoItem ->
            dtoItem.toBuddyModel(false)
        } ?: emptyList()
        val sent = networkBody.requestsSent?.map { dtoItem ->
            dtoItem.toBuddyModel(true)
        } ?: emptyList()

        return received + sent
    }

    override suspend fun convertLocalToDomainResult(localData: List<BuddyRequestEntity>): BuddyRequests {
        return localData.partitionBuddies()
    }
}
