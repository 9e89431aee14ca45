/*
 * Wraps one nullable FeedItemDto under the JSON key Item.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUpdateFeedItemDto(

    @Json(name = "Item")
    val item: FeedItemDto?

)
