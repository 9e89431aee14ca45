/*
 * Payload for changing a feed item's text, where Id is required and Text may be null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFeedItemRequestDto(
    @Json(name = "Id")
    val id: Int,

    @Json(name = "Text")
    val text: String?,
)
