/*
 * Holds an optional URL string read from the JSON key Url.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BuddyInviteUrlDto(
    @Json(name = "Url")
    val url: String?,
)
