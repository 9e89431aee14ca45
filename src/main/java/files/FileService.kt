package files

import app.result2.NetworkResult
import com.evsara.admin.networkservice.yards.dto.CompleteYardsRedemptionDto
import com.evsara.admin.networkservice.yards.dto.CompletedRedemptionResponseDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Yards orders at a facility: completing a redemption by its code (scanned QR or typed) answers
 * with the completed order. The id fills {FACILITY_ID}.
 */
interface FileService {
    /**
     * One call serves both scanned and typed codes. The facility goes in the path, and the code
     * goes in the body.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminYards/CompleteRedemption")
    suspend fun completeRedemption(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: CompleteYardsRedemptionDto
    ): NetworkResult<CompletedRedemptionResponseDto>
}
