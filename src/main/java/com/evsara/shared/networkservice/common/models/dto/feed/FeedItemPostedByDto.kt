/*
 * Carries a feed item's posted-by data as seven nullable properties, four Strings and three Ints,
 * each bound to the capitalised JSON key in its @Json annotation.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemPostedByDto(
    @Json(name = "Name")
    val name: String?,
    @Json(name = "ImageUrl")
    val imageUrl: String?,
    @Json(name = "CustomerId")
    val customerId: String?,
    @Json(name = "FacilityId")
    val facilityId: Int?,
    @Json(name = "AggId")
    val aggId: Int?,
    @Json(name = "FeedId")
    val feedId: Int?,
    @Json(name = "Username")
    val username: String?
)
