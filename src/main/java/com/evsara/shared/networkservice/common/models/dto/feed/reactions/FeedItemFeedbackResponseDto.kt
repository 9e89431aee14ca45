/*
 * Pairs the feedback for a feed item with a YardsInfoDto in one response, either part possibly
 * null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemFeedbackResponseDto(
    
    @Json(name = "ItemFeedback") val feedback: FeedItemFeedbackDto?,
    
    @Json(name = "YardsInfo") val yardsInfo: YardsInfoDto?,
)
