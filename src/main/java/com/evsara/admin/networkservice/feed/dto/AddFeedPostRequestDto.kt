package com.evsara.admin.networkservice.feed.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request DTO for creating an admin feed post.
 */
@JsonClass(generateAdapter = true)
data class AddFeedPostRequestDto(
    @param:Json(name = "Text")        val text: String,
    @param:Json(name = "ActionName")  val actionName: String?,
    @param:Json(name = "Link")        val link: String?,
    @param:Json(name = "PublishDate") val publishDate: String?,
    @param:Json(name = "EndDate")     val endDate: String?,
    @param:Json(name = "Picture")     val picture: List<ByteArray>?,
    @param:Json(name = "Feeds")       val feeds: List<Int>?,
    @param:Json(name = "GiveawayId")  val giveawayId: Int?
)
