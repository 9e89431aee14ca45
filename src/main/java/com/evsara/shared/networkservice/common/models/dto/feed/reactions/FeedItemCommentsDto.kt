/*
 * Wraps an optional Comments array of comment DTOs; a missing array leaves the list null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemCommentsDto(
    @Json(name = "Comments")
    val comments: List<FeedItemCommentDto>?
)
