/*
 * Request body pairing an order id with a promo code, sent as the JSON keys OrderId and PromoCode.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddReloadPromoRequestDto(
    @Json(name = "OrderId") val orderId: Int,
    @Json(name = "PromoCode") val promoCode: String
)
