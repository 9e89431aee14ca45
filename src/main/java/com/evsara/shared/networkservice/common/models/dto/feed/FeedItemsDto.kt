/*
 * Holds two optional lists of feed items, Items and FeaturedItems, that make up one JSON response
 * object.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedItemsDto(
    @Json(name = "Items")
    public val items: List<FeedItemDto>?,
    @Json(name = "FeaturedItems")
    public val featuredItems: List<FeedItemDto>?
)
