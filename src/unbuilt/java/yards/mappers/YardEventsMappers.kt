/*
 * Maps yard event DTOs to stored entities and then to UI models. Entities keep raw ints, and
 * toEventItem interprets those ints as a limit rule, an ownership flag and an event type.
 */
package yards.mappers

import app.yards2.YardsEventEntity
import app.yards4.YardEventType
import com.evsara.shared.networkservice.api.yards.dto.EarnYardEventInfoDto
import com.evsara.shared.networkservice.api.yards.dto.YardEventDto
import yards.EarnYardEventInfo
import yards.YardEvent

/**
 * A DTO without an id yields null, and every other field falls back to a zero or empty default.
 */
fun YardEventDto.toYardEvent(): YardsEventEntity? {
    return id?.let { id ->
        YardsEventEntity(
            id = id,
            amount = amount ?: 0.0,
            limit = limit ?: 0,
            limitType = limitType ?: 0,
            name = name ?: "",
            description = description ?: "",
            status = status ?: 0,
            type = type ?: 0,
        )
    }
}


fun List<YardEventDto>.toYardEvents(): List<YardsEventEntity> {
    // Events whose id is null are dropped from the list.
    return mapNotNull(YardEventDto::toYardEvent)
}

fun List<YardsEventEntity>.toEventModels(): List<YardEvent> {
    return map(YardsEventEntity::toEventItem)
}

fun EarnYardEventInfoDto.toEarnInfo(): EarnYardEventInfo {
    // When data is null, every field of the result takes its default.
    val infoData = data
    return EarnYardEventInfo(
        count = infoData?.count ?: 0,
        seconds = infoData?.seconds ?: 0,
        isAdAvailable = infoData?.isAdAvailable ?: false,
        adAmount = infoData?.adAmount ?: 0,
    )
}

fun YardsEventEntity.toEventItem(): YardEvent {
    return YardEvent(
        name = name,
        description = description,
        amount = amount,
        limit =
            if (limit == 0) {
                // A limit of 0 means unlimited, whatever limitType holds.
                YardEvent.Limit.Unlimited
            } else {
                // limitType 1 maps to In24H and 2 maps to PerDay, and any other value is treated
                // as unlimited. For example, limit 3 with type 2 gives PerDay(3).
                when (limitType) {
                    1 -> YardEvent.Limit.In24H(limit)
                    2 -> YardEvent.Limit.PerDay(limit)
                    else -> YardEvent.Limit.Unlimited
                }
            },
        isOwnershipCompleted = status == 1,
        type = YardEventType.fromValue(type),
    )
}
