/*
 * Holds one comment as decoded by Moshi: an id, the poster, a timestamp and text as strings, and
 * two flags. Every property is nullable, so any key may be absent.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPostedByDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemCommentDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "PostedBy")
    val postedByDto: FeedItemPostedByDto?,
    @Json(name = "TimeStamp")
    val timestamp: String?,
    @Json(name = "Text")
    val text: String?,
    @Json(name = "IsMe")
    val isMe: Boolean?,
    @Json(name = "IsSameOrigin")
    val isSameOrigin: Boolean?
)
