/*
 * Supplies a BrasaVio balance to the generic NetworkBoundResource by filling in its hooks. The
 * cached balance row comes from GolfCashBalanceDao, and a fresh one is requested from
 * BrasaVioService through the FacilityCacheDataSource. The received DTO becomes an entity tagged
 * with the current host id before it is saved, and stored entities map to the domain
 * BrasaVioBalance.
 */
package app.brasavio.resource

import app.cache.datasource.FacilityCacheDataSource
import app.brasavio.mappers.toBalance
import app.brasavio.mappers.toDomainBalance
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import dao.saveInBackground
import di.support.InjectableMember
import brasavio.BrasaVioBalance
import brasavio.service.BrasaVioService
import host.HostEntityContextProvider
import network.process
import repository.golfcash.dao.GolfCashBalanceDao
import repository.golfcash.entities.BrasaVioBalanceEntity
import resource.NetworkBoundResource

class BrasaVioBalanceResource @InjectableMember constructor(
    private val remoteDataSource: FacilityCacheDataSource<BrasaVioBalanceDto>,
    private val brasaVioService: BrasaVioService,
    private val balanceDao: GolfCashBalanceDao,
    private val hostContextProvider: HostEntityContextProvider
) : NetworkBoundResource<BrasaVioBalance, BrasaVioBalanceDto, BrasaVioBalanceEntity>() {

    override suspend fun loadFromDb(): BrasaVioBalanceEntity? {
        return balanceDao.load()
    }

    override suspend fun fetchFromNetwork(shouldFetch: Boolean): BrasaVioBalanceDto? {
        // The service call is passed as a lambda, so it is not made here; the data source gets it
        // with shouldFetch unchanged.
        return remoteDataSource.getData({
            brasaVioService.fetchBalance().process()
        }, shouldFetch)
    }

    override suspend fun mapLocal(local: BrasaVioBalanceEntity): BrasaVioBalance {
        return local.toDomainBalance()
    }

    override suspend fun mapRemote(remote: BrasaVioBalanceDto): BrasaVioBalanceEntity {
        // The host id is read on each mapping, so the saved row belongs to whichever host is
        // current at that moment.
        return remote.toBalance(hostContextProvider.getHostId())
    }

    override suspend fun saveResult(local: BrasaVioBalanceEntity) {
        balanceDao.saveInBackground(local)
    }
}
