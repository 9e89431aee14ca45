/*
 * Turns nullable yards DTOs into app models. Missing or non-positive amounts give null instead of
 * a model, and other missing fields fall back to empty or zero defaults.
 */
package yards.mappers

import app.yards4.DelayInfo
import app.yards4.YardsInfo
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto
import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import yards.WeeklyStreak

internal fun YardsWeeklyStreakDto.toWeeklyStreaks(): List<WeeklyStreak> {
    // Positions are numbered from 1, and only status 1 counts as true. For example, [1, 0] gives
    // (1, true) and (2, false). A null list gives an empty list.
    return weeklyStreak?.mapIndexed { index, status ->
        WeeklyStreak(index + 1, status == 1)
    } ?: listOf()
}

fun toDelayInfo(
    yardInfo: YardsInfoDto?,
    delayType: DelayInfo.DelayType = DelayInfo.DelayType.NONE,
): DelayInfo? {
    // Returns null when the DTO or its amount is null, or when the amount is zero or negative. The
    // delay type defaults to NONE.
    return yardInfo?.amount?.takeIf { it > 0 }?.let {
        DelayInfo(
            amount = it,
            description = yardInfo.description ?: "",
            delayType = delayType,
        )
    }
}

fun YardsInfoDto.toInfoModel(): YardsInfo? {
    // Uses the same positive-amount rule as toDelayInfo. A missing limit becomes 0.
    return amount?.takeIf { it > 0 }?.let {
        YardsInfo(
            amount = it,
            description = description ?: "",
            limit = limit ?: 0,
        )
    }
}
