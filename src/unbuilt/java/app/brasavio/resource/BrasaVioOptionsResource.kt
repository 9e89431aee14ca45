/*
 * Provides the list of BrasaVio payment options through NetworkBoundResource. The option table of
 * GolfCashOptionDao serves as the cache, and BrasaVioService, reached through the
 * FacilityCacheDataSource, is the remote source. Remote DTOs become entities stamped with the
 * current host id. Saving wipes the table before writing the new list, and stored entities map to
 * domain PaymentOption values.
 */
package app.brasavio.resource

import app.cache.datasource.FacilityCacheDataSource
import app.brasavio.mappers.toDomainOption
import app.brasavio.mappers.toOption
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto
import dao.saveAllInBackground
import di.support.InjectableMember
import brasavio.PaymentOption
import brasavio.service.BrasaVioService
import host.HostEntityContextProvider
import network.process
import repository.golfcash.dao.GolfCashOptionDao
import repository.golfcash.entities.BrasaVioOptionEntity
import resource.NetworkBoundResource

class BrasaVioOptionsResource @InjectableMember constructor(
    private val optionDao: GolfCashOptionDao,
    private val remoteDataSource: FacilityCacheDataSource<BrasaVioOptionsDto>,
    private val brasaVioService: BrasaVioService,
    private val hostContextProvider: HostEntityContextProvider
) : NetworkBoundResource<List<PaymentOption>, BrasaVioOptionsDto, List<BrasaVioOptionEntity>>() {

    // An empty table counts as nothing cached
    override suspend fun loadFromDb(): List<BrasaVioOptionEntity>? {
        return optionDao.loadAll().takeIf { it.isNotEmpty() }
    }

    override suspend fun fetchFromNetwork(shouldFetch: Boolean): BrasaVioOptionsDto? {
        return remoteDataSource.getData({
            brasaVioService.fetchOptions().process()
        }, shouldFetch)
    }

    override suspend fun mapLocal(local: List<BrasaVioOptionEntity>): List<PaymentOption> {
        return local.mapNotNull { it.toDomainOption() }
    }

    override suspend fun mapRemote(remote: BrasaVioOptionsDto): List<BrasaVioOptionEntity> {
        // A null options field yields an empty list instead of failing, and every option gets the
        // same current host id.
        return remote.options?.map { it.toOption(hostContextProvider.getHostId()) } ?: emptyList()
    }

    // Replaces all stored options with the new ones
    override suspend fun saveResult(local: List<BrasaVioOptionEntity>) {
        optionDao.deleteAll()
        optionDao.saveAllInBackground(local)
    }
}
