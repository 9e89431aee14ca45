/*
 * Fetches the entry options of a single giveaway, keyed by its Int id, and lets
 * BaseCacheDataSource hold results for CacheDuration.SHORT.
 */
package app.giveaway.cache

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processNullable
import com.evsara.shared.networkservice.api.giveaway.GiveawayService
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayEntriesRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayEntriesDto
import di.support.InjectableMember

class GiveawayEntryOptionsDataSource @InjectableMember internal constructor(
    private val giveawayService: GiveawayService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<Int, GiveawayEntriesDto>(
    timeFormatter = dateUtils,
    cacheDuration = CacheDuration.SHORT
) {

    /**
     * The parameter is named request, but it is an Int that is passed as giveawayId in
     * GetGiveawayEntriesRequestDto.
     */
    override suspend fun requestData(
        request: Int
    ): GiveawayEntriesDto? {
        // The override may return null, and the value comes directly from processNullable applied
        // to the service response.
        return giveawayService.getGiveawayEntries(
            GetGiveawayEntriesRequestDto(
                giveawayId = request
            )
        ).processNullable()
    }
}
