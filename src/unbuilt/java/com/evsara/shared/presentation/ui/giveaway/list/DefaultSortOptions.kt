/*
 * Supplies the starting sort for each giveaway list type: active lists sort by time left and ended
 * lists by end date, as a fresh map on every call.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import j20.GiveawayListType
import v90.GiveawaySortType

internal object DefaultSortOptions : () -> Map<GiveawayListType, GiveawaySortType> {
    override operator fun invoke(): Map<GiveawayListType, GiveawaySortType> =
        mapOf(
            GiveawayListType.ACTIVE to GiveawaySortType.TIME_LEFT,
            GiveawayListType.ENDED to GiveawaySortType.DATE_ENDED
        )
}
