/*
 * Holds the total and unread notification counts and the list of NotificationDto entries, all
 * nullable, read from the keys named in @Json.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsDto(
    @Json(name = "TotalMesssageCount")
    val totalCount: Int?,
    @Json(name = "UnreadMessagesCount")
    val unreadCount: Int?,
    @Json(name = "Messages")
    val messages: List<NotificationDto>?
)
