/*
 * Fetches one giveaway's details by its Int id through GiveawayService and caches them through
 * BaseCacheDataSource.
 */
package app.giveaway.cache

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processNullable
import com.evsara.shared.networkservice.api.giveaway.GiveawayService
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayDetailsRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayDetailsDto
import di.support.InjectableMember

/**
 * Uses CacheDuration.VERY_SHORT rather than the SHORT duration that the other giveaway sources in
 * this package pass.
 */
class GiveawayDetailsDataSource @InjectableMember internal constructor(
    private val giveawayService: GiveawayService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<Int, GiveawayDetailsDto>(
    timeFormatter = dateUtils,
    cacheDuration = CacheDuration.VERY_SHORT
) {

    /**
     * Wraps the id in GetGiveawayDetailsRequestDto, and processNullable turns the response into
     * the nullable result.
     */
    override suspend fun requestData(id: Int): GiveawayDetailsDto? {
        return giveawayService.getGiveawayDetails(GetGiveawayDetailsRequestDto(id)).processNullable()
    }
}
