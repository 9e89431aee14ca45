/*
 * Supplies a NetworkBoundResource with the driving ranges of one facility: SolriNoEntity rows are
 * read from and written to solriNoDao, and the DrivingRangesDto is fetched from adminService
 * through a cache data source. mapRemote turns that DTO into entities, and mapLocal turns entities
 * into SolriNo models.
 */
package jaldeno

import app.cache.datasource.CacheDataSource
import admin.AdminService
import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto
import resource.NetworkBoundResource
import app.core.JsonStore
import app.result2.process
import app.gps.mappers.toSolriNoData
import app.gps.mappers.toSolriNoModels
import app.solrino.SolriNo
import app.golf.dao.SolriNoDao
import golf.entity2.SolriNoEntity

class DrivingRangesResource(
    private val facilityId: Int,
    private val solriNoDao: SolriNoDao,
    private val drivingRangesForAdminDataSource: CacheDataSource<DrivingRangesDto>,
    private val adminService: AdminService,
    private val serializerUtils: JsonStore,
) :
    NetworkBoundResource<List<SolriNoEntity>, DrivingRangesDto, List<SolriNo>>() {
    override suspend fun loadFromDb(): List<SolriNoEntity>? {
        // Reads all rows, not just those of facilityId, which is used only for the network
        // request.
        val response = solriNoDao.getAll()
        // An empty table counts as no cached data
        return if (response.isNullOrEmpty()) null else response
    }

    /**
     * The service call is handed to the cache data source as a lambda, together with forceRefresh.
     */
    override suspend fun fetchFromNetwork(forceRefresh: Boolean) =
        drivingRangesForAdminDataSource.getData({
            adminService.getDrivingRanges(facilityId).process()
        }, forceRefresh)

    override suspend fun mapLocal(local: List<SolriNoEntity>): List<SolriNo> {
        return local.map { it.toSolriNoData(serializerUtils) }
    }

    override suspend fun mapRemote(remote: DrivingRangesDto): List<SolriNoEntity> {
        return remote.toSolriNoModels(serializerUtils)
    }

    override suspend fun saveResult(local: List<SolriNoEntity>) {
        solriNoDao.replaceAll(local)
    }
}
