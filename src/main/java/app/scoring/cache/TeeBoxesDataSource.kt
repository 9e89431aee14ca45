/*
 * Fetches tee boxes for a course through ScoringService and serves them via BaseCacheDataSource,
 * keyed by a plain Int course id, with CacheDuration.SHORT.
 */
package app.scoring.cache

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processNullable
import app.scoring.ScoringService
import com.evsara.shared.networkservice.api.scoring.dto.GetTeeBoxesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxesDto
import di.support.InjectableMember

class TeeBoxesDataSource @InjectableMember constructor(
    private val scoringService: ScoringService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<Int, TeeBoxesDto?>(dateUtils, CacheDuration.SHORT) {

    override suspend fun fetchData(courseId: Int): TeeBoxesDto? {
        // Only the course id is the base-class parameter, so the request DTO is built here on
        // every fetch before processNullable unwraps the response.
        val response = scoringService.getTeeBoxes(GetTeeBoxesRequestDto(courseId))
        return response.processNullable()
    }

}
