/*
 * Supplies a NetworkBoundResource with the hole details of the course named in request: entities
 * are cached per course id in holeDetailsDao, and the HolesDetailsDto comes from
 * holeDetailsDataSource. mapRemote stamps each remote hole with that course id, and mapLocal
 * converts stored entities into HoleDetails using the facility's timezone.
 */
package jaldeno

import com.evsara.admin.networkservice.gps.dto.holes.HolesDetailsDto
import resource.NetworkBoundResource
import app.storage.dao.writeAll
import app.core.JsonStore
import app.core.TimeFormatter
import app.injection.HoleDetailsDataSource
import app.facility.data.FacilityInfoDao
import pw.HoleDetailsRequest
import app.gps.mappers.toHoleModel
import app.gps.mappers.toHoleRecord
import app.golf.dao.HoleDetailsDao
import app.course.model.HoleDetails
import golf.entity2.HoleDetailsEntity

class HoleDetailsResource(
    private val request: HoleDetailsRequest,
    private val holeDetailsDao: HoleDetailsDao,
    private val holeDetailsDataSource: HoleDetailsDataSource,
    private val facilityDao: FacilityInfoDao,
    private val serializerUtils: JsonStore,
    private val dateUtils: TimeFormatter,
) :
    NetworkBoundResource<List<HoleDetailsEntity>, HolesDetailsDto, List<HoleDetails>>() {
    override suspend fun loadFromDb(): List<HoleDetailsEntity>? {
        val response = holeDetailsDao.getByCourseId(request.courseId)
        // An empty table counts as no cached data
        return if (response.isNullOrEmpty()) null else response
    }

    override suspend fun fetchFromNetwork(forceRefresh: Boolean) =
        holeDetailsDataSource.getData(request, forceRefresh)

    override suspend fun mapLocal(local: List<HoleDetailsEntity>): List<HoleDetails> {
        // The timezone is looked up by request.facilityId on each mapping, and a missing value
        // becomes an empty string rather than null.
        val timezone = facilityDao.getTimezoneById(request.facilityId).orEmpty()
        return local.map { it.toHoleRecord(serializerUtils, dateUtils, timezone) }
    }

    override suspend fun mapRemote(remote: HolesDetailsDto): List<HoleDetailsEntity> {
        // A DTO with null holes yields an empty list instead of failing.
        return remote.holes?.map { it.toHoleModel(request.courseId, serializerUtils) }
            ?: emptyList()
    }

    override suspend fun saveResult(local: List<HoleDetailsEntity>) {
        // Writes with writeAll, and loadFromDb later reads these rows back by course id.
        holeDetailsDao.writeAll(local)
    }
}
