/*
 * Request body for a profile's feed items. Type and Count are required ints, while Id,
 * CustomerGuid and SearchDate may be null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProfileFeedItemsRequestDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "CustomerGuid") val customerId: String?,
    @Json(name = "Type") val type: Int,
    @Json(name = "SearchDate") val searchDate: String?,
    @Json(name = "Count") val count: Int
)
