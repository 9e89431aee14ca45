/*
 * Request body naming the feed item to delete by its integer id.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFeedItemRequestDto(
    @Json(name = "Id") val id: Int
)
