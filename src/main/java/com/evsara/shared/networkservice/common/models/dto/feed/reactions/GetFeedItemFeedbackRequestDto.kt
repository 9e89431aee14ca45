/*
 * Request body carrying the required ItemId of the feed item whose feedback is asked for.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetFeedItemFeedbackRequestDto(
    
    @Json(name = "ItemId") val itemId: Int,
)
