/*
 * Has the same shape as ActiveGiveawaysDataSource, with the same key type, value type and short
 * cache duration, but its fetch calls getEndedGiveaways instead.
 */
package app.giveaway.cache

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processNullable
import com.evsara.shared.networkservice.api.giveaway.GiveawayService
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawaysRequestDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import di.support.InjectableMember

/**
 * Unlike ActiveGiveawaysDataSource, this constructor is not internal, so code outside the module
 * can build it.
 */
class EndedGiveawaysDataSource @InjectableMember constructor(
    private val giveawayService: GiveawayService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<GetGiveawaysRequestDto, GiveawaysDto>(
    timeFormatter = dateUtils,
    cacheDuration = CacheDuration.SHORT
) {
    override suspend fun requestData(request: GetGiveawaysRequestDto): GiveawaysDto? {
        return giveawayService.getEndedGiveaways(request).processNullable()
    }
}
