/*
 * Moshi model holding the integer list read from a JSON object's WeeklyStreak key.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class YardsWeeklyStreakDto(
    @Json(name = "WeeklyStreak") val weeklyStreak: List<Int>?,
)
