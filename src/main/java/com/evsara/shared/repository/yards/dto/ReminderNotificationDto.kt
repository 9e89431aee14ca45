/*
 * Holds a reminder's fire time, title and message, plus an optional repeat interval and integer
 * time unit, mapped to JSON by Moshi.
 */
package com.evsara.shared.repository.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReminderNotificationDto(
    @Json(name = "time") val time: Long,
    @Json(name = "repeatInterval") val repeatInterval: Long?,
    @Json(name = "repeatIntervalTimeUnit") val repeatIntervalTimeUnit: Int?,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
)
