/*
 * Carries a non-null list of Int ids that is serialized under the JSON key ReadNotifications.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateReadNotificationsRequestDto(
    @Json(name = "ReadNotifications")
    val messagesReadIds: List<Int>,
)
