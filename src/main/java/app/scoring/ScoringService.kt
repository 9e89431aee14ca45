package app.scoring

import app.result2.NetworkResult
import com.evsara.shared.networkservice.api.scoring.dto.GetHolesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.GetRoundTypesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.GetTeeBoxesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxesDto

/**
 * The golfer's scoring service (the golfer app's backend; the admin app binds none). Written from
 * its callers, the app.scoring.cache data sources: only the members they use.
 */
interface ScoringService {
    /** The holes of a course's tee box. */
    suspend fun getHoles(request: GetHolesRequestDto): NetworkResult<HolesDto>

    /** The round types a course offers. */
    suspend fun getRoundTypes(request: GetRoundTypesRequestDto): NetworkResult<RoundTypesDto>

    /** The tee boxes of a course. */
    suspend fun getTeeBoxes(request: GetTeeBoxesRequestDto): NetworkResult<TeeBoxesDto>
}
