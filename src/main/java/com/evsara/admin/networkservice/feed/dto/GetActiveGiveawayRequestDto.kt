package com.evsara.admin.networkservice.feed.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request DTO for fetching active giveaways.
 */
@JsonClass(generateAdapter = true)
data class GetActiveGiveawayRequestDto(
    @param:Json(name = "Count") val count: Int
)
