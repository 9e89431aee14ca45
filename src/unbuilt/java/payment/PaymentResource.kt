/*
 * Supplies the customer's payment source through NetworkBoundResource. Reads come from the first
 * entity in the local DAO, and network data comes from the payment source inside the cached
 * customer info. PaymentSourceMapper converts DTOs to entities and entities to domain objects.
 * Saving replaces all stored payment sources with the new entity.
 */
package payment

import app.cache.datasource.CacheDataSource
import app.payment.PaymentSource
import app.payment.model.PaymentSourceEntity
import app.result2.processDto
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import customer.CustomerService
import di.support.InjectableMember
import mapper.PaymentSourceMapper
import payment.dao.PaymentSourceDao
import persistence.BookingSaver
import resource.NetworkBoundResource

class PaymentResource @InjectableMember constructor(
    private val paymentSourceDao: PaymentSourceDao,
    private val customerInfoDataSource: CacheDataSource<CustomerInfoDto>,
    private val customerService: CustomerService
) :
    NetworkBoundResource<PaymentSourceDto, PaymentSourceEntity, PaymentSource?>(0) {

    /**
     * When several sources are stored, only the first one is returned, and null means none are
     * stored.
     */
    override suspend fun loadFromDb(): PaymentSourceEntity? {
        return paymentSourceDao.getFirstPaymentSource()
    }

    override suspend fun fetchFromNetwork(forceRefresh: Boolean): PaymentSourceDto? {
        // The lambda fetches customer info from the service, and a null result from processDto or
        // a missing payment source makes this return null.
        return customerInfoDataSource.getNullableData(
            localDataSource = { customerService.fetchCustomerInfo().processDto()?.customerInfo },
            forceRefresh = forceRefresh
        )?.paymentSource
    }

    override suspend fun toDomain(entity: PaymentSourceEntity?): PaymentSource? {
        // A null entity maps to a null domain value instead of failing.
        return entity?.let { PaymentSourceMapper.toDomain(entity) }
    }

    override suspend fun fromDto(dto: PaymentSourceDto): PaymentSourceEntity {
        // A DTO the mapper cannot convert raises an error rather than producing a null entity to
        // store.
        return PaymentSourceMapper.toEntity(dto)
          ?: throw IllegalArgumentException("Failed to parse payment source dto")
    }

    override suspend fun saveLocalData(entity: PaymentSourceEntity?) {
        // With a null entity nothing is deleted, so the stored source is kept.
        if (entity == null) return
        // Replace any stored payment source with the new one
        paymentSourceDao.deleteAllPaymentSources()
        // Saving happens only after deleting, so older sources are not left beside the new one.
        BookingSaver.save(
            dao = paymentSourceDao,
            item = entity,
        )
    }
}
