/*
 * Carries three required integer identifiers, keyed GiveawayId, ProductId and RedemptionId, for
 * Moshi JSON mapping.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGiveawayCheckoutDataRequestDto(
    @Json(name = "GiveawayId") val giveawayId: Int,
    @Json(name = "ProductId") val productId: Int,
    @Json(name = "RedemptionId") val redemptionId: Int,
)
