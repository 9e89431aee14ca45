/*
 * Supplies one customer to the generic network-bound resource. The stored entity is read from the
 * DAO, remote customer info is fetched through a cache data source, remote data is mapped to an
 * entity for storage, and stored entities are mapped to the domain Customer using the serializer
 * utilities.
 */
package app.account.customer

import app.cache.datasource.CacheDataSource
import app.customer.Customer
import app.customer2.CustomerDao
import app.customer3.CustomerEntity
import app.dao.saveAndUpdateWithTransaction
import app.mapper.toDomainModel
import app.mapper.toLocalModel
import app.result2.processNullable
import app.serialization.SerializerUtils
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto
import customer.CustomerApi
import javax.inject.Inject
import resource.NetworkBoundResource

class CustomerResource @Inject constructor(
    private val customerService: CustomerApi,
    private val customerInfoDataSource: CacheDataSource<CustomerInfoDto>,
    private val customerDao: CustomerDao,
    private val serializerUtils: SerializerUtils

) : NetworkBoundResource<CustomerEntity, CustomerInfoDto, Customer>(0) {

    override suspend fun loadFromDb(): CustomerEntity? {
        // Reads only the first customer row, so null means no customer is stored.
        return customerDao.getFirstCustomer()
    }

    override suspend fun getRemoteData(forceRefresh: Boolean): CustomerInfoDto? {
        // The safe call yields null when processNullable returns null, so an empty remote response
        // becomes null rather than an exception.
        return customerInfoDataSource.getNullableData(
            remote = { customerService.fetchCustomerInfo().processNullable()?.customerInfo },
            forceRefresh
        )
    }

    override suspend fun mapLocal(local: CustomerEntity): Customer {
        return local.toDomainModel(serializerUtils)
    }

    override suspend fun mapRemote(remote: CustomerInfoDto): CustomerEntity? {
        return remote.toLocalModel(serializerUtils)
    }

    override suspend fun saveLocalData(data: CustomerEntity) {
        // Every stored customer is deleted first so the new entity replaces them; this delete is a
        // separate call from the transactional save below.
        customerDao.deleteAll()
        customerDao.saveAndUpdateWithTransaction(data)
    }

}
