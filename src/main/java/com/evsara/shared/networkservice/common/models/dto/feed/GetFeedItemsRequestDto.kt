/*
 * Request body for a page of feed items. Count is required, FeedId defaults to null when omitted,
 * and Filters wraps one FeedItemFilter number.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetFeedItemsRequestDto(
    @Json(name = "SearchDate") val searchDate: String?,
    @Json(name = "Count") val count: Int,
    @Json(name = "FeedId") val feedId: Int? = null,
    @Json(name = "Filters") val filters: Filters?
) {
    @JsonClass(generateAdapter = true)
    data class Filters(
        @Json(name = "FeedItemFilter") val feedItemFilter: Int
    )
}
