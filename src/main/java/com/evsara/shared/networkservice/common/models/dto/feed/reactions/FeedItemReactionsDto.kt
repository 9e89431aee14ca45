/*
 * Reaction counts for a feed item; only a nullable Like count is modelled.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemReactionsDto(
    
    @Json(name = "Like") val like: Int?,
)
