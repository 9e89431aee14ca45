/*
 * Holds one notification read from JSON, with every property nullable, so a missing or null key
 * leaves that property null. The @Json names map the capitalized keys to properties: "PublishDate"
 * fills date. NotificationDtoJsonAdapter reads and writes these same keys.
 */
package com.evsara.shared.networkservice.api.notifications.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "PublishDate")
    val date: String?,
    @Json(name = "IsRead")
    val isRead: Boolean?,
    @Json(name = "Type")
    val type: Int?,
    @Json(name = "BuddyId")
    val buddyId: Int?,
    @Json(name = "FirstName")
    val firstName: String?,
    @Json(name = "LastName")
    val lastName: String?,
    @Json(name = "ProfilePicture")
    val profilePicture: String?,
    @Json(name = "FeedItemId")
    val feedItemId: Int?,
    @Json(name = "ActionName")
    val actionName: String?,
    @Json(name = "Link")
    val link: String?,
    @Json(name = "LinkType")
    val linkType: Int?,
)
