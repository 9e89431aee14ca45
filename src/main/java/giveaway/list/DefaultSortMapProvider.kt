/*
 * Maps each giveaway list type to its default sort order: active lists sort by time left, ended
 * lists by end date.
 */
package giveaway.list

import app.giveaway3.GiveawaySortOrder
import app.giveaway5.GiveawayListType

class DefaultSortMapProvider() : () -> Map<GiveawayListType, GiveawaySortOrder> {
    override fun invoke(): Map<GiveawayListType, GiveawaySortOrder> {
        return mapOf(
            GiveawayListType.ACTIVE to GiveawaySortOrder.TIME_LEFT,
            GiveawayListType.ENDED to GiveawaySortOrder.DATE_ENDED
        )
    }

    companion object {
        /**
         * Shared instance; each invoke still builds a fresh map.
         */
        val DEFAULT = DefaultSortMapProvider()
    }
}
