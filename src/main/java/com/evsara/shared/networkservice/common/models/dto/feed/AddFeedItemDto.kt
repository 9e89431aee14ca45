/*
 * Pairs an optional feed item with optional yards information; Moshi maps the "Item" and
 * "YardsInfo" JSON keys onto them.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFeedItemDto(
    @Json(name = "Item") val item: FeedItemDto?,
    @Json(name = "YardsInfo") val yardsInfo: YardsInfoDto?
)
