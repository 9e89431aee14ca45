/*
 * Keeps the payee list for a NetworkBoundResource: a facility cache data source wraps the service
 * fetch, payee DTOs become PayeeEntity rows that replace the whole payee table, and stored rows
 * are mapped to Payee domain objects.
 */
package app.buddy.resources

import app.buddy.mappers.toPayee
import app.buddy.mappers.toPayeeModel
import app.buddy2.Payee
import app.cache.datasource.FacilityCacheDataSource
import app.entity.PayeeEntity
import app.result2.process
import com.evsara.shared.networkservice.api.buddy.dto.PayeeDto
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto
import javax.inject.Inject
import resource.NetworkBoundResource
import persistence.PayeeDao
import storage.save
import service.BuddyService

class PayeesResource @Inject constructor(
    private val payeeDataSource: FacilityCacheDataSource<PayeesDto>,
    private val buddyService: BuddyService,
    private val payeeDao: PayeeDao
) :
    NetworkBoundResource<List<Payee>, List<PayeeDto>, List<PayeeEntity>>() {
    override suspend fun getRemoteData(forceFetch: Boolean): List<PayeeDto>? {
        // The lambda ignores its argument; the data source and forceFetch decide whether the
        // service is called, and only the payees field of the resulting PayeesDto is returned.
        val payees = payeeDataSource.getData({ _ -> buddyService.getPayees().process() }, forceFetch)
        return payees.payees
    }

    override suspend fun getLocalData(): List<PayeeEntity>? {
        val payees = payeeDao.getAll()
        // An empty table counts as no cached data.
        return if (payees.isEmpty()) null else payees
    }

    override suspend fun saveLocalData(data: List<PayeeEntity>) {
        // Deleting before saving means payees absent from the new list are removed locally.
        payeeDao.deleteAll()
        payeeDao.save(data)
    }

    override suspend fun convertRemoteToDomainResult(networkBody: List<PayeeDto>): List<PayeeEntity> {
        val payeesModel = networkBody.map { it.toPayeeModel() }
        return payeesModel
    }

    override suspend fun convertLocalToDomainResult(localData: List<PayeeEntity>): List<Payee> {
        return localData.map { it.toPayee() }
    }
}
