/*
 * Holds one optional feed item and an optional integer status, read from and written to the JSON
 * keys Item and Status.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedItemResponseDto(
    @Json(name = "Item")
    public val item: FeedItemDto?,
    @Json(name = "Status")
    public val buddyStatus: Int?
)
