/*
 * Fetches holes for a GetHolesRequestDto through ScoringService and serves them via
 * BaseCacheDataSource, which is given the injected TimeFormatter and CacheDuration.SHORT.
 */
package app.scoring.cache

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processNullable
import app.scoring.ScoringService
import com.evsara.shared.networkservice.api.scoring.dto.GetHolesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import di.support.InjectableMember

class HolesDataSource @InjectableMember constructor(
    private val scoringService: ScoringService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<GetHolesRequestDto, HolesDto?>(dateUtils, CacheDuration.SHORT) {

    /**
     * The request DTO is passed straight to the service, and processNullable turns the response
     * into a result that may be null.
     */
    override suspend fun fetchData(param: GetHolesRequestDto): HolesDto? {
        return scoringService.getHoles(param).processNullable()
    }

}
