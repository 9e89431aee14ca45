package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for retrieving details of a specific giveaway.
 *
 * @property id ID of the giveaway
 */
@JsonClass(generateAdapter = true)
data class GetGiveawayDetailsRequestDto(
    @Json(name = "Id")
    val id: Int
)
