/*
 * Supplies a giveaway count to the shared cache logic. BaseCacheDataSource is keyed by a nullable
 * user id and set to CacheDuration.SHORT, and this subclass only defines how one value is fetched.
 */
package app.giveaway.cache

import app.cache.datasource.BaseCacheDataSource
import app.cache.datasource.CacheDuration
import app.core.TimeFormatter
import app.result2.processNullable
import com.evsara.shared.networkservice.api.giveaway.GiveawayService
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayCountRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto
import di.support.InjectableMember

/**
 * The key type is String?, so a null user id is a valid key and is passed into the request
 * unchanged.
 */
class ActiveGiveawayCountDataSource @InjectableMember constructor(
    private val giveawayService: GiveawayService,
    dateUtils: TimeFormatter
) : BaseCacheDataSource<String?, GiveawayCountDto>(
    timeFormatter = dateUtils,
    cacheDuration = CacheDuration.SHORT
) {
    /**
     * Builds the request from the key, including null, and returns whatever processNullable yields
     * for the service response.
     */
    override suspend fun requestData(userId: String?): GiveawayCountDto? {
        return giveawayService.getGiveawayCount(
            GetGiveawayCountRequestDto(userId)
        ).processNullable()
    }
}
