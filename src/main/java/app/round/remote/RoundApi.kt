package app.round.remote

import app.course.model.AddHolePictureRequest
import app.course.model.GreenLocation
import app.course.model.HoleDeleteRequest
import app.course.model.HoleDetails
import app.course.model.PinPlacementRequest
import app.course.model.RemoveHolePictureRequest
import app.course.model.SaveHoleLocationRequest
import app.course.model.TeeBoxUpdate
import app.course.model.UpdateHoleRequest
import app.solrino.SaveSolriNoRequest
import app.solrino.SolriNo
import app.solrino.SolriNoGps
import kotlinx.coroutines.flow.Flow

/**
 * The admin's GPS data of a facility's courses (holes with their tee boxes, greens, pin placements and
 * pictures) and driving ranges with their flags; GpsRepositoryImplementation is the one implementation.
 */
interface RoundApi {

    /**
     * Every write here suspends, so callers run it from a coroutine.
     */
    suspend fun removePinPlacement(request: PinPlacementRequest)

    suspend fun deleteSolriNoFlag(facilityId: Int, flagId: Int)

    /**
     * The saved green location may come back null, so callers cannot count on a value.
     */
    suspend fun saveHoleLocation(request: SaveHoleLocationRequest): GreenLocation?

    /** The returned Flow does not suspend: it follows the stored holes of the course. */
    fun observeHoles(facilityId: Int, courseId: Int): Flow<List<HoleDetails>>

    /** forceRefresh defaults to true here, unlike getDrivingRanges, where it defaults to false. */
    suspend fun getHoleDetails(facilityId: Int, courseId: Int, forceRefresh: Boolean = true): List<HoleDetails>

    /**
     * Defaults declared here apply to every call through RoundApi. Kotlin forbids an override from
     * redeclaring them, so the implementation keeps them.
     */
    suspend fun getDrivingRanges(facilityId: Int, forceRefresh: Boolean = false): List<SolriNo>

    /** Takes no arguments and does not suspend. */
    fun getCourses(): Flow<List<SolriNo>>

    /**
     * Nullable: callers must handle a hole that is not found for the facility.
     */
    suspend fun getHoleById(facilityId: Int, holeId: Int): HoleDetails?

    suspend fun addHolePicture(request: AddHolePictureRequest): String

    suspend fun removePicture(request: RemoveHolePictureRequest)

    suspend fun updateHole(request: UpdateHoleRequest)

    suspend fun deleteHoleLocation(request: HoleDeleteRequest)

    suspend fun saveTeeBoxLocation(request: TeeBoxUpdate)

    /**
     * The saved GPS data may come back null, so callers cannot count on a value.
     */
    suspend fun saveSolriNo(request: SaveSolriNoRequest): SolriNoGps?
}
