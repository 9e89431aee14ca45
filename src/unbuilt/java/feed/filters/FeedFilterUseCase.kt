/*
 * Updates the giveaways filter in a feed filter list from a giveaway count. Non-giveaway filters
 * pass through unchanged and keep their order.
 */
package feed.filters

import app.feed2.FeedFilter
import app.feed2.FeedFilter.FilterType
import di.support.InjectableMember

public class FeedFilterUseCase @InjectableMember constructor() {

    public fun applyGiveawayCount(
        filters: List<FeedFilter>,
        count: Int,
        enabled: Boolean,
    ): List<FeedFilter> {
        // mapNotNull drops any filter that maps to null, which is how a disabled giveaways filter
        // is removed.
        return filters.mapNotNull { filter ->
            var updatedFilter: FeedFilter? = filter
            if (filter.type == FilterType.GIVEAWAYS) {
                // The giveaways filter is dropped when disabled, otherwise it gets a capped count label
                updatedFilter = if (enabled) {
                    val countLabel: String? = if (count == 0) {
                        null
                    } else {
                        // For example, a count of 12 becomes "9+", 9 stays "9", and a count of -3
                        // becomes "-3".
                        if (count > MAX_GIVEAWAY_COUNT) {
                            "9+"
                        } else {
                            count.toString()
                        }
                    }

                    filter.copy(countLabel = countLabel)
                } else {
                    null
                }
            }
            updatedFilter
        }
    }

    private companion object {
        const val MAX_GIVEAWAY_COUNT = 9
    }
}
