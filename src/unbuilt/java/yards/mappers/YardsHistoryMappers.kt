/*
 * Maps yards history DTOs to stored entities and then to display items. Missing host ids are
 * stored as UnsetSentinel.UNSET, which later decides which host, if any, the item shows.
 */
package yards.mappers

import app.core.TimeFormatter
import app.core.UnsetSentinel
import app.yards2.YardsHistoryItemEntity
import com.evsara.shared.networkservice.api.yards.dto.YardsHistoryItemDto
import yards.EarningStatus
import yards.HostedBy
import yards.RedemptionStatus
import yards.YardsHistoryItem
import yards.common.HostType

/**
 * Missing ids become UnsetSentinel.UNSET and missing statuses become -1. The DTO's type is stored
 * as balanceType.
 */
fun YardsHistoryItemDto.toHistoryItem(): YardsHistoryItemEntity {
    return YardsHistoryItemEntity(
        amount = amount ?: 0.0,
        name = name ?: "",
        balanceType = type ?: 0,
        date = date ?: "",
        facilityId = facilityId ?: UnsetSentinel.UNSET,
        facilityName = facilityName ?: "",
        aggId = aggregatorId ?: UnsetSentinel.UNSET,
        aggName = aggregatorName ?: "",
        feedId = feedId ?: UnsetSentinel.UNSET,
        feedName = feedName ?: "",
        redemptionStatus = redemptionStatus ?: -1,
        earningStatus = earningStatus ?: -1,
    )
}


/**
 * Generates the history item from the entity model
 */
fun YardsHistoryItemEntity.toHistoryEntry(
    dateUtils: TimeFormatter,
    timezone: String,
): YardsHistoryItem {
    // The date string is parsed in the given timezone. Any balanceType other than 0 marks the
    // balance as increased.
    return YardsHistoryItem(
        amount = amount,
        name = name,
        date = dateUtils.parseZonedDateTime(date, timezone),
        isBalanceIncreased = balanceType != 0,
        hostedBy =
            when {
                // Hosts are checked in the order facility, aggregator, feed, and the first id that
                // is set wins. For example, an item with both a facility and a feed set is hosted
                // by the facility. If no id is set, hostedBy is null.
                facilityId != UnsetSentinel.UNSET -> {
                    HostedBy(
                        facilityId,
                        facilityName,
                        HostType.FACILITY,
                    )
                }

                aggId != UnsetSentinel.UNSET -> {
                    HostedBy(
                        aggId,
                        aggName,
                        HostType.AGGREGATOR,
                    )
                }

                feedId != UnsetSentinel.UNSET -> {
                    HostedBy(
                        feedId,
                        feedName,
                        HostType.FEED,
                    )
                }

                else -> null
            },
        redemptionStatus = RedemptionStatus.fromValue(redemptionStatus),
        earningStatus = EarningStatus.fromValue(earningStatus),
    )
}
