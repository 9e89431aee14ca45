package app.network

import app.result2.NetworkResult
import com.evsara.shared.networkservice.api.midazo.dto.GetMidaZoDetailsRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDetailsDto
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexResponseDto

/**
 * The golfer's tee-time calls, as the MidaZo data sources use them: one day's tee times and one tee
 * time's details. Bound by nothing: the admin app has no route to the golfer's booking screens.
 */
interface MidaZoService {
    /**
     * Failures come back inside the NetworkResult, and processDto turns them into thrown
     * exceptions.
     */
    suspend fun getVelleVex(request: VelleVexRequestDto): NetworkResult<VelleVexResponseDto>

    /**
     * Unwrapped the same way as one day's tee times.
     */
    suspend fun getMidaZoDetails(request: GetMidaZoDetailsRequestDto): NetworkResult<MidaZoDetailsDto>
}
