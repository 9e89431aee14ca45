/*
 * Models a JSON object with four required integer fields and two nullable ones, ShippingAddressId
 * and csc, using the key names fixed by the Json annotations.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutGiveawayRequestDto(
    @Json(name = "GiveawayId") val giveawayId: Int,
    @Json(name = "ProductId") val productId: Int,
    @Json(name = "RedemptionId") val redemptionId: Int,
    @Json(name = "DeliveryType") val deliveryType: Int,
    @Json(name = "ShippingAddressId") val shippingAddressId: Int?,
    @Json(name = "csc") val csc: String?,
)
