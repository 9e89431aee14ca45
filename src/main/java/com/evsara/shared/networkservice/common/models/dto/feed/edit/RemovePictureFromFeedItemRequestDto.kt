/*
 * Pairs a feed item Id with a list of picture URL strings, serialized under Id and PictureUrl.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovePictureFromFeedItemRequestDto (



    @Json(name = "Id")
        val id: Int,
    @Json(name = "PictureUrl")
    val pictureUrl: List<String>
)
