/*
 * Holds a feed picture's URL and yards info, bound to the JSON keys PictureUrl and YardsInfo;
 * either may be null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemPictureDto(
    @Json(name = "PictureUrl")
    val pictureUrl: String?,
    @Json(name = "YardsInfo")
    val yardsInfo: YardsInfoDto?
    )
