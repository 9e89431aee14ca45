/*
 * Holds one feed item's feedback as read from the API: its comments, reaction counts, comment
 * count and an integer HasReaction value, all nullable.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemFeedbackDto(
    
    @Json(name = "Comments") val comments: List<FeedItemCommentDto>?,
    
    @Json(name = "Reactions") val reactions: FeedItemReactionsDto?,
    
    @Json(name = "NumberOfComments") val numberOfComments: Int?,
    
    @Json(name = "HasReaction") val hasReaction: Int?,
)
