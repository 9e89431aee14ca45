package app.round.remote

import admin.AdminService
import app.cache.datasource.CacheDataSource
import app.core.JsonStore
import app.core.TimeFormatter
import app.course.model.AddHolePictureRequest
import app.course.model.GreenLocation
import app.course.model.HoleDeleteRequest
import app.course.model.HoleDetails
import app.course.model.PinPlacementRequest
import app.course.model.RemoveHolePictureRequest
import app.course.model.SaveHoleLocationRequest
import app.course.model.TeeBoxUpdate
import app.course.model.UpdateHoleRequest
import dispatchers.DispatcherProvider
import app.solrino.SolriNo
import app.solrino.SolriNoGps
import app.solrino.SaveSolriNoRequest
import app.facility.data.FacilityInfoDao
import app.golf.dao.SolriNoDao
import app.golf.dao.HoleDetailsDao
import app.gps.mappers.toAddHolePictureRequest
import app.gps.mappers.toDeleteHoleGpsRequest
import app.gps.mappers.toSolriNoData
import app.gps.mappers.toSolriNoGps
import app.gps.mappers.toGreenLocation
import app.gps.mappers.toHoleRecord
import app.gps.mappers.toRemoveHolePictureRequest
import app.gps.mappers.toSetHoleGpsRequest
import app.gps.mappers.toUpdateHoleRequest
import app.gps.mappers.toUpdateTeeBoxRequest
import app.gps.mappers.toUpsertSolriNoRequest
import app.injection.HoleDetailsDataSource
import app.result2.process
import com.evsara.admin.networkservice.gps.dto.drivingranges.DeleteSolriNoGpsRequestDto
import jaldeno.DrivingRangesResource
import jaldeno.HoleDetailsResource
import pw.HoleDetailsRequest
import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto
import com.evsara.admin.networkservice.gps.dto.holes.RemovePinPlacementRequestDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Each method runs its work on dispatcherProvider.io(). Each write sends a request through
 * adminService and calls process() on the response. Most writes then force a refresh through
 * getHoleDetails or getDrivingRanges, which updates the stored rows that observeHoles and
 * getCourses emit from. If process() throws, the refresh after it never runs, so the stored data
 * keeps its old state.
 */
public class GpsRepositoryImplementation @Inject constructor(
    private val holeDetailsDao: HoleDetailsDao,
    private val holeDetailsDataSource: HoleDetailsDataSource,
    private val facilityDao: FacilityInfoDao,
    private val adminService: AdminService,
    private val solriNoDao: SolriNoDao,
    private val drivingRangesForAdminDataSource: CacheDataSource<DrivingRangesDto>,
    private val serializerUtils: JsonStore,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider,
) : RoundApi {
    /**
     * Only the hole id goes in the request body. Afterwards, every stored hole of request.courseId
     * is refetched, so observers see the pin removal.
     */
    override suspend fun removePinPlacement(request: PinPlacementRequest) {
        withContext(dispatcherProvider.io()) {
            val response = adminService.removePinPlacement(
                facilityId = request.facilityId,
                RemovePinPlacementRequestDto(request.holeId)
            )
            // The processed value is not used. The call matters only for its outcome, and it has
            // to come before the refresh so the refetch reads the server state after the removal.
            response.process()
            getHoleDetails(
                facilityId = request.facilityId,
                courseId = request.courseId,
                forceRefresh = true,
            )
        }
    }

    override suspend fun deleteSolriNoFlag(
        facilityId: Int,
        flagId: Int
    ) {
        withContext(dispatcherProvider.io()) {
            // The removal goes to the server first; the forced refresh then rewrites the
            // stored ranges without the flag.
            adminService.deleteSolriNoGps(
                facilityId = facilityId,
                DeleteSolriNoGpsRequestDto(flagId)
            ).process()
            getDrivingRanges(facilityId = facilityId, forceRefresh = true)
        }
    }

    /**
     * The result comes from the server response, not from the refreshed list. It is null when the
     * response has no holeGps.
     */
    override suspend fun saveHoleLocation(request: SaveHoleLocationRequest): GreenLocation? {
        return withContext(dispatcherProvider.io()) {
            val facilityId = request.facilityId

            val response = adminService.setHoleGps(
                facilityId,
                request.toSetHoleGpsRequest()
            )
            val dto = response.process()

            // The refresh result is ignored. The call exists to rewrite the stored holes of the
            // course before the saved location is mapped and returned.
            getHoleDetails(
                facilityId = facilityId,
                courseId = request.courseId,
                forceRefresh = true,
            )
            // The timezone is read from the facility table after the refresh. A facility with no
            // stored timezone gets an empty string instead of null.
            dto.holeGps?.toGreenLocation(
                dateUtils,
                facilityDao.getTimezoneById(facilityId) ?: ""
            )
        }
    }

    override fun observeHoles(
        facilityId: Int,
        courseId: Int
    ): Flow<List<HoleDetails>> {
        // Holes are selected by courseId alone; facilityId is used only to look up the timezone.
        // That timezone is read again on every emission, so a changed zone is applied only when
        // the hole table emits again. The flowOn makes the DAO flow and the mapping both run on
        // the io dispatcher.
        return holeDetailsDao
            .observeByCourseId(courseId)
            .map { entities ->
                val timeZone = facilityDao.getTimezoneById(facilityId).orEmpty()
                entities.map {
                    it.toHoleRecord(
                        serializerUtils = serializerUtils,
                        dateUtils = dateUtils,
                        timezone = timeZone
                    )
                }
            }
            .flowOn(dispatcherProvider.io())
    }

    /**
     * Every call builds a new HoleDetailsResource. forceRefresh is passed as shouldFetch, so false
     * may answer from stored rows, while true goes to the network. A null output becomes an empty
     * list.
     */
    override suspend fun getHoleDetails(
        facilityId: Int,
        courseId: Int,
        forceRefresh: Boolean
    ): List<HoleDetails> {
        return withContext(dispatcherProvider.io()) {
            // The resource gets the DAO, the remote data source, the facility DAO, the JSON store
            // and the time formatter. With these it can both fetch holes and map them to
            // HoleDetails with the facility's timezone.
            HoleDetailsResource(
                HoleDetailsRequest(facilityId = facilityId, courseId = courseId),
                holeDetailsDao, holeDetailsDataSource, facilityDao, serializerUtils, dateUtils
            ).asOutput(shouldFetch = forceRefresh).orEmpty()
        }
    }

    override suspend fun getDrivingRanges(
        facilityId: Int,
        forceRefresh: Boolean
    ): List<SolriNo> {
        return withContext(dispatcherProvider.io()) {
            // With forceRefresh false, the stored rows are used first. The resource reaches the
            // network only when the table has nothing or a refresh is forced. A null result
            // becomes an empty list.
            DrivingRangesResource(
                facilityId, solriNoDao, drivingRangesForAdminDataSource, adminService, serializerUtils
            ).asOutput(shouldFetch = forceRefresh).orEmpty()
        }
    }

    /**
     * This observes the stored driving ranges: a refresh leaves only its facility's in the table.
     */
    override fun getCourses(): Flow<List<SolriNo>> {
        return solriNoDao.observeAll()
            .map { entities -> entities.map { it.toSolriNoData(serializerUtils) } }
            .flowOn(dispatcherProvider.io())
    }

    /**
     * Reads only the local table and never calls the network. It returns null when the hole is not
     * stored, and facilityId is used only for the timezone lookup.
     */
    override suspend fun getHoleById(facilityId: Int, holeId: Int): HoleDetails? {
        return withContext(dispatcherProvider.io()) {
            val timeZone = facilityDao.getTimezoneById(facilityId).orEmpty()
            holeDetailsDao.getById(holeId)?.toHoleRecord(
                serializerUtils = serializerUtils,
                dateUtils = dateUtils,
                timezone = timeZone
            )
        }
    }

    /**
     * The returned string is the picture URL taken from the server response.
     */
    override suspend fun addHolePicture(request: AddHolePictureRequest): String {
        return withContext(dispatcherProvider.io()) {
            val response = adminService.addHolePicture(
                facilityId = request.facilityId,
                request.toAddHolePictureRequest()
            )
            val dto = response.process()
            // The forced refresh rewrites the stored holes of the picture's course, so the list and
            // the photo screen show the new picture.
            holeDetailsDao.getById(request.holeId)?.let { getHoleDetails(request.facilityId, it.courseId, forceRefresh = true) }

            // If the response has no pictureUrl, requireNotNull throws IllegalArgumentException
            // with this message. That happens after the refresh, so the stored holes are already
            // updated even when the call fails here. If the hole is not stored locally, the let is
            // skipped and no refresh happens.
            requireNotNull(dto.pictureUrl) {
                "Couldn't parse the hole picture url"
            }
        }
    }

    /**
     * Unlike addHolePicture, no refresh follows the removal, so the stored holes change only on a
     * later refresh.
     */
    override suspend fun removePicture(request: RemoveHolePictureRequest) {
        withContext(dispatcherProvider.io()) {
            val response = adminService.removeHolePicture(
                facilityId = request.facilityId,
                request.toRemoveHolePictureRequest()
            )
            response.process()
        }
    }

    /**
     * The hole update is sent first, and then the holes of request.courseId are refetched so the
     * stored copy matches the server.
     */
    override suspend fun updateHole(request: UpdateHoleRequest) {
        withContext(dispatcherProvider.io()) {
            val response = adminService.updateHole(
                facilityId = request.facilityId,
                request.toUpdateHoleRequest()
            )
            response.process()
            getHoleDetails(
                facilityId = request.facilityId,
                courseId = request.courseId,
                forceRefresh = true,
            )
        }
    }

    /**
     * The GPS removal goes out before the forced refresh, so the refetched holes no longer carry
     * the deleted location.
     */
    override suspend fun deleteHoleLocation(request: HoleDeleteRequest) {
        withContext(dispatcherProvider.io()) {
            val response = adminService.deleteHoleGps(
                request.facilityId,
                request.toDeleteHoleGpsRequest()
            )
            response.process()

            getHoleDetails(
                facilityId = request.facilityId,
                courseId = request.courseId,
                forceRefresh = true
            )
        }
    }

    /**
     * The tee box update is sent first, and then the course's holes are refetched, because the
     * stored tee box data lives with those holes.
     */
    override suspend fun saveTeeBoxLocation(request: TeeBoxUpdate) {
        withContext(dispatcherProvider.io()) {
            val response = adminService.updateTeeBox(
                facilityId = request.facilityId,
                request.toUpdateTeeBoxRequest()
            )
            response.process()

            getHoleDetails(
                facilityId = request.facilityId,
                courseId = request.courseId,
                forceRefresh = true,
            )
        }
    }

    /**
     * The upsert response is processed before the driving ranges of the facility are refetched, so
     * the stored ranges include the saved entry.
     */
    override suspend fun saveSolriNo(request: SaveSolriNoRequest): SolriNoGps? {
        return withContext(dispatcherProvider.io()) {
            val facilityId = request.facilityId

            val response = adminService.upsertSolriNoGps(
                facilityId = facilityId,
                request.toUpsertSolriNoRequest()
            )
            val dto = response.process()

            getDrivingRanges(facilityId = facilityId, forceRefresh = true)

            // The returned GPS comes from the upsert response, not from the refreshed ranges, and
            // is null when the response has no gps.
            dto.gps?.toSolriNoGps()
        }
    }
}
