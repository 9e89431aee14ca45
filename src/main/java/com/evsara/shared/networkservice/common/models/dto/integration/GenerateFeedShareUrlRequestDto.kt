/*
 * Holds a feed item id and a title, both required, plus an optional image URL and description,
 * under capitalized JSON keys.
 */
package com.evsara.shared.networkservice.common.models.dto.integration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GenerateFeedShareUrlRequestDto(
  @Json(name = "FeedItemId") public val feedItemId: Int,
  @Json(name = "Title") public val title: String,
  @Json(name = "ImageUrl") public val imageUrl: String?,
  @Json(name = "Description") public val description: String?
)
