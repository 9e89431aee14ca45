/*
 * Carries one non-null Int that is serialized under the JSON key MaxCount.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NotificationsRequestDto(
    @Json(name = "MaxCount")
    val maxCount: Int,
)
