/*
 * Fetches round types for a GetRoundTypesRequestDto through ScoringService and serves them via
 * BaseCacheDataSource, which is given the injected TimeFormatter and CacheDuration.SHORT.
 */
package app.scoring.cache

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processNullable
import app.scoring.ScoringService
import com.evsara.shared.networkservice.api.scoring.dto.GetRoundTypesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import di.support.InjectableMember

class RoundTypesDataSource @InjectableMember constructor(
    private val scoringService: ScoringService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<GetRoundTypesRequestDto, RoundTypesDto?>(dateUtils, CacheDuration.SHORT) {

    /**
     * The request DTO is passed straight to the service, and processNullable turns the response
     * into a possibly null RoundTypesDto.
     */
    override suspend fun fetchData(param: GetRoundTypesRequestDto): RoundTypesDto? {
        return scoringService.getRoundTypes(param).processNullable()
    }

}
