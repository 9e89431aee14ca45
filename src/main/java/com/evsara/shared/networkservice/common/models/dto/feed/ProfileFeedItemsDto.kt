/*
 * Holds the feed item list read from the Items key, which may be absent or null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileFeedItemsDto(
    @Json(name = "Items")
    val items: List<FeedItemDto>?,
)
