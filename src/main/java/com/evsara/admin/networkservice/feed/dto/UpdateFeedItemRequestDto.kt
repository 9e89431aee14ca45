/*
 * Describes the JSON body for updating a feed item: the Kotlin members map to capitalized wire
 * names through @Json, Id is the only required member, and every other member defaults to null so
 * a request can carry just the fields it sets.
 */
package com.evsara.admin.networkservice.feed.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the generated UpdateFeedItemRequestDtoJsonAdapter
 * instead of reflection, so constructor parameter order and defaults here must stay in step with
 * that adapter.
 */
@JsonClass(generateAdapter = true)
data class UpdateFeedItemRequestDto(
    @Json(name = "Id")
    val id: kotlin.Int,
    @Json(name = "Text")
    val text: String? = null,
    @Json(name = "ActionName")
    val actionName: String? = null,
    @Json(name = "Link")
    val link: String? = null,
    @Json(name = "PublishDate")
    val publishDate: String? = null,
    @Json(name = "EndDate")
    val endDate: String? = null,
    @Json(name = "Pictures")
    val pictures: List<PictureDto>? = null,
    @Json(name = "IsFeatured")
    val isFeatured: Boolean? = null,
    @Json(name = "Feeds")
    val feeds: List<kotlin.Int>? = null,
) {
    /**
     * Both Url and Order have no default, so a picture entry without either one fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class PictureDto(
        @Json(name = "Url")
        val url: String,
        @Json(name = "Order")
        val order: kotlin.Int,
    )
}
