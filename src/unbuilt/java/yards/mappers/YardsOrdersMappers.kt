/*
 * Converts order history items from the network DTO into stored order entities, and stored
 * entities into order models. The DTO step fills missing values with defaults, and the model step
 * reads those defaults back, so the second mapper expects entities that came through the first.
 * The model step also parses date strings with the given formatter and timezone, and picks one
 * host from up to three id and name pairs.
 */
package yards.mappers

import app.core.TimeFormatter
import app.core.UnsetSentinel
import app.giveaway3.DeliveryType
import app.yards2.YardsOrderEntity
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryItemDto
import yards.HostedBy
import yards.OrderModel
import yards.RedemptionOptionType
import yards.RedemptionStatus
import yards.common.HostType

/**
 * Orders without a redemption option type are dropped as null. A missing cash cost is stored as
 * -1.0 and missing host or giveaway ids as the unset sentinel, which the model mapper turns back
 * into null.
 */
fun YardsStoreHistoryItemDto.toStoreHistoryItem(): YardsOrderEntity? {
    // Only a non-null redemption option type produces an entity. The inner return leaves the whole
    // function with that entity, and a null type makes the let skip so the function returns null.
    // Numeric fields default to 0 and text fields to empty strings.
    return redemptionOptionType?.let { redemptionOption ->
        return YardsOrderEntity(
            number = orderNumber ?: 0,
            status = orderStatus ?: 0,
            redeemedDate = orderDate ?: "",
            completedDate = completedDate ?: "",
            quantity = quantity ?: 0,
            name = name ?: "",
            yardCost = yardCost ?: 0,
            cashCost = cashCost ?: -1.0,
            code = code ?: "",
            description = description ?: "",
            redeemed = redeemed ?: false,
            facilityId = facilityId ?: UnsetSentinel.UNSET,
            facilityName = facilityName ?: "",
            aggId = aggregatorId ?: UnsetSentinel.UNSET,
            aggName = aggregatorName ?: "",
            feedId = feedId ?: UnsetSentinel.UNSET,
            feedName = feedName ?: "",
            deliveryType = deliveryType ?: DeliveryType.NONE.value,
            redemptionOptionType = redemptionOption,
            giveawayId = giveawayId ?: UnsetSentinel.UNSET,
        )
    }
}

fun YardsOrderEntity.toOrderModel(
    dateUtils: TimeFormatter,
    timezone: String,
): OrderModel {
    // The redeemed date is always parsed, even when empty, while the completed date is parsed only
    // when not blank and otherwise left null.
    return OrderModel(
        orderNumber = number,
        status = RedemptionStatus.fromValue(status),
        redeemedDate = dateUtils.parseZonedDateTime(redeemedDate, timezone),
        completedDate = completedDate.takeIf { it.isNotBlank() }?.let {
            dateUtils.parseZonedDateTime(it, timezone)
        },
        quantity = quantity,
        name = name,
        yardCost = yardCost,
        cashCost = cashCost.takeIf { it != -1.0 },
        code = code.takeIf { !it.isNullOrBlank() },
        description = description,
        redeemed = redeemed,
        hostedBy = when {
            // The branches are checked in order, so a facility wins over an aggregator and an
            // aggregator over a feed. For example, an entity with an unset facility id and set
            // aggregator and feed ids gets an aggregator host named by aggName, and one with all
            // three unset gets no host.
            facilityId != UnsetSentinel.UNSET -> {
                HostedBy(
                    id = facilityId,
                    name = facilityName,
                    hostType = HostType.FACILITY,
                )
            }
            aggId != UnsetSentinel.UNSET -> {
                HostedBy(
                    id = aggId,
                    name = aggName,
                    hostType = HostType.AGGREGATOR,
                )
            }
            feedId != UnsetSentinel.UNSET -> {
                HostedBy(
                    id = feedId,
                    name = feedName,
                    hostType = HostType.FEED,
                )
            }
            else -> null
        },
        type = RedemptionOptionType.fromValue(redemptionOptionType),
        deliveryType = DeliveryType.fromValue(deliveryType) ?: DeliveryType.NONE,
        giveawayId = giveawayId.takeIf { it != UnsetSentinel.UNSET },
    )
}
