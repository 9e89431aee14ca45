/*
 * Pairs a required redemption id with an optional giveaway id, serialised under capitalised JSON
 * keys.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiveawayOrderRequestDto(
    @Json(name = "RedemptionId")
    val redemptionId: Int,
    @Json(name = "GiveawayId")
    val giveawayId: Int?,
)
