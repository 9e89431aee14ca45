/*
 * Supplies the buddy list from a local database and refreshes it from a cached network source.
 * Remote CustomerDto lists are turned into BuddyEntity rows, and stored rows are turned into
 * Customer values.
 */
package app.buddy.resources

import app.booking.BookingSaver
import app.buddy.BuddyService
import app.buddy.mappers.toBuddy
import app.buddy.mappers.toCustomer
import app.cache.datasource.CacheDataSource
import app.customer.Customer
import app.entity.BuddyEntity
import app.result2.processDto
import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto
import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import di.support.InjectableMember
import persistence.BuddyDao
import resource.NetworkBoundResource

class BuddiesResource @InjectableMember constructor(
    private val buddyDataSource: CacheDataSource<BuddiesDto>,
    private val buddyService: BuddyService,
    private val buddyDao: BuddyDao
) : NetworkBoundResource<List<BuddyEntity>, List<CustomerDto>>() {

    override suspend fun loadFromDb(): List<BuddyEntity>? = buddyDao.getBuddies()

    /**
     * The fetchRemote flag is passed to the cache data source unchanged, and only the buddies list
     * of the processed response is returned.
     */
    override suspend fun fetchFromNetwork(fetchRemote: Boolean): List<CustomerDto> =
        buddyDataSource.getData(
            networkCall = {
                processDto(buddyService.fetchBuddies())
            },
            fetchRemote
        ).buddies

    override suspend fun mapLocal(input: List<BuddyEntity>): List<Customer> =
        input.map { it.toBuddy() }

    override suspend fun toEntities(input: List<CustomerDto>): List<BuddyEntity> = input.map { it.toCustomer() }

    /**
     * Rows are deleted before inserting so that buddies missing from the new list do not remain in
     * the database.
     */
    override suspend fun saveLocalData(items: List<BuddyEntity>) {
        buddyDao.deleteAll()
        BookingSaver.insertAll(buddyDao, items)
    }
}
