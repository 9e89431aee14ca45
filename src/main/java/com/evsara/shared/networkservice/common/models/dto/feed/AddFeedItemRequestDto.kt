/*
 * Request body for adding a feed item: required text, an optional list of picture byte arrays and
 * an optional picture URL.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFeedItemRequestDto(
    @Json(name = "Text") val text: String,
    @Json(name = "Picture") val picture: List<ByteArray>?,
    @Json(name = "PictureUrl") val pictureUrl: String?
)
