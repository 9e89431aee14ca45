/*
 * Identifies a comment or reaction on a feed item to remove; ItemId is required while CommentId
 * may be null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveCommentOrReactionDto(
    
    @Json(name = "ItemId") val itemId: Int,
    
    @Json(name = "CommentId") val commentId: Int?,
)
