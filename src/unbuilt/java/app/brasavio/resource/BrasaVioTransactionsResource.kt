/*
 * Supplies the transaction hooks for a network-bound resource: stored transaction entities are
 * read from the DAO, transaction DTOs are fetched through a cached data source backed by the
 * service, and DTOs are converted to entities using the host's zone and facility. The DAO is the
 * shared store for both reading and saving, and stored entities are mapped to Transaction models
 * for callers. Data moves from DTO to entity to model.
 */
package app.brasavio.resource

import app.cache.datasource.FacilityCacheDataSource
import app.core.HostEntityContextProvider
import app.core.TimeFormatter
import app.brasavio.mappers.toTransactionEntity
import app.brasavio.mappers.toTransactionModel
import app.result2.NetworkResult
import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioTransactionsRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto
import di.support.InjectableMember
import brasavio.Transaction
import repository.golfcash.BookingSaver
import repository.golfcash.dao.TransactionDao
import repository.golfcash.entities.BrasaVioTransactionEntity
import repository.golfcash.service.GolfCashService
import resource.NetworkBoundResource

class BrasaVioTransactionsResource @InjectableMember constructor(
    private val brasaVioTransactionDao: TransactionDao,
    private val brasaVioService: GolfCashService,
    private val brasaVioDataSource: FacilityCacheDataSource<List<BrasaVioTransactionDto>>,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val dateUtils: TimeFormatter,
) : NetworkBoundResource<List<BrasaVioTransactionEntity>, List<BrasaVioTransactionDto>>() {

    /**
     * Returns null rather than an empty list when nothing is stored, and otherwise sorts newest
     * first by dateTime, so entries at 10:00 and 12:00 come back as 12:00 then 10:00.
     */
    override suspend fun getLocalData(): List<BrasaVioTransactionEntity>? {
        val transactions = brasaVioTransactionDao.getAll()
        return if (transactions.isEmpty()) {
            null
        } else {
            transactions.sortedByDescending { it.dateTime }
        }
    }

    override suspend fun getRemoteData(forceRefresh: Boolean): List<BrasaVioTransactionDto>? {
        // Any result that is not a Success becomes null through the safe cast, and forceRefresh is
        // passed through to the cache data source.
        return brasaVioDataSource.getNullableData({
            // Int.MAX_VALUE asks for every transaction at once
            val transactions = (brasaVioService.getTransactions(GetBrasaVioTransactionsRequestDto(Int.MAX_VALUE)) as? NetworkResult.Success)?.data?.transactions
            transactions
        }, forceRefresh)
    }

    override suspend fun mapLocal(local: List<BrasaVioTransactionEntity>): List<Transaction> {
        return local.map { it.toTransactionModel() }
    }

    override suspend fun mapRemoteToLocal(data: List<BrasaVioTransactionDto>): List<BrasaVioTransactionEntity> {
        // The zone is read once for the whole list, but the facility id is fetched again for each
        // DTO in the loop below.
        val zoneId = hostEntityContextProvider.getZoneId()
        return data.map {
            it.toTransactionEntity(
                dateTimeUtils = dateUtils,
                zoneId = zoneId,
                facilityId = hostEntityContextProvider.getFacilityId()
            )
        }
    }

    override suspend fun saveResult(data: List<BrasaVioTransactionEntity>) {
        return BookingSaver.save(
            dao = brasaVioTransactionDao,
            entities = data
        )
    }
}
