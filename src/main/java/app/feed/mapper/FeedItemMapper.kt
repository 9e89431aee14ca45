/*
 * Converts a YardsInfo into reward widget view data, formatting its amount as a double through the
 * injected NumberFormatter and passing its description through unchanged.
 */
package app.feed.mapper

import app.core.NumberFormatter
import app.yards4.YardsInfo
import di.support.InjectableMember
import ly.Mapper
import yards.reward.YardsRewardWidgetViewData

class FeedItemMapper @InjectableMember constructor(
    private val formatUtils: NumberFormatter
) : Mapper<YardsInfo, YardsRewardWidgetViewData> {

    override fun map(item: YardsInfo?): YardsRewardWidgetViewData? {

        // A null item yields null instead of widget data.
        return item?.let {
            YardsRewardWidgetViewData(
                formatUtils.format2(it.amount.toDouble(), true),
                it.description
            )
        }
    }
}
