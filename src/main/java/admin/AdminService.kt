/*
 * Declares the Retrofit calls that read and change one facility's course GPS admin data. Each call
 * fills {FACILITY_ID} from its Int argument. All calls except GetDrivingRanges POST a request DTO
 * as the body. Answers arrive wrapped in NetworkResult rather than as bare DTOs. The leading slash
 * on every path makes Retrofit resolve it from the base URL's host, so any path part of the base
 * URL is dropped.
 */
package admin

import app.result2.NetworkResult
import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto
import com.evsara.admin.networkservice.gps.dto.drivingranges.UpsertSolriNoGpsResponseDto
import com.evsara.admin.networkservice.gps.dto.drivingranges.UpsertSolriNoRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.AddHolePictureRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.DeleteHoleGpsRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.GetHoleDetailsRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.HolePictureDto
import com.evsara.admin.networkservice.gps.dto.holes.HolesDetailsDto
import com.evsara.admin.networkservice.gps.dto.holes.RemoveHolePictureRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.RemovePinPlacementRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.SetHoleGpsRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.SetHoleGpsResponseDto
import com.evsara.admin.networkservice.gps.dto.holes.UpdateHoleRequestDto
import com.evsara.admin.networkservice.gps.dto.holes.UpdateTeeBoxRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A facility's course GPS data: holes (green locations, pin placements, pictures), tee boxes and
 * driving ranges with their flags. The id fills {FACILITY_ID}.
 */
interface AdminService {
    /**
     * A POST rather than a GET, because this lookup takes a request body. It answers with the
     * holes' details.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/GetHoleDetails")
    suspend fun getHoleDetails(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: GetHoleDetailsRequestDto
    ): NetworkResult<HolesDetailsDto>

    /**
     * Among the hole writes, this and AddHolePicture answer with a DTO. The others answer Unit, so
     * success is all their caller learns.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/SetHoleGps")
    suspend fun setHoleGps(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: SetHoleGpsRequestDto
    ): NetworkResult<SetHoleGpsResponseDto>

    /**
     * Answers Unit: the caller gets no copy of the hole after the GPS data is removed.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/DeleteHoleGps")
    suspend fun deleteHoleGps(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: DeleteHoleGpsRequestDto
    ): NetworkResult<Unit>

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/UpdateTeeBox")
    suspend fun updateTeeBox(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: UpdateTeeBoxRequestDto
    ): NetworkResult<Unit>

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/UpdateHole")
    suspend fun updateHole(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: UpdateHoleRequestDto
    ): NetworkResult<Unit>

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/RemovePinPlacement")
    suspend fun removePinPlacement(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: RemovePinPlacementRequestDto
    ): NetworkResult<Unit>

    /**
     * Answers with the added picture's DTO, which is where the caller gets the new picture's
     * details.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/AddHolePicture")
    suspend fun addHolePicture(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: AddHolePictureRequestDto
    ): NetworkResult<HolePictureDto>

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/RemoveHolePicture")
    suspend fun removeHolePicture(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: RemoveHolePictureRequestDto
    ): NetworkResult<Unit>

    /**
     * The only GET here: it sends no body, just the facility id in the path.
     */
    @GET("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/GetDrivingRanges")
    suspend fun getDrivingRanges(
        @Path("FACILITY_ID") facilityId: Int
    ): NetworkResult<DrivingRangesDto>

    /**
     * One upsert call covers both adding and changing, and it answers with a DTO, unlike the
     * delete below.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/UpsertSolriNoGps")
    suspend fun upsertSolriNoGps(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: UpsertSolriNoRequestDto
    ): NetworkResult<UpsertSolriNoGpsResponseDto>

    /**
     * Its request DTO is named in full rather than imported. Like the other removals, it answers
     * Unit.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGps/DeleteSolriNoGps")
    suspend fun deleteSolriNoGps(@Path("FACILITY_ID") facilityId: Int, @Body body: com.evsara.admin.networkservice.gps.dto.drivingranges.DeleteSolriNoGpsRequestDto): NetworkResult<Unit>
}
