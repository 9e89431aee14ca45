/*
 * Request body that pairs a reservation ID with a promo code string, both required.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPromoCodeRequestDto(
  @Json(name = "ReservationId") val reservationId: Int,
  @Json(name = "PromoCode") val promoCode: String,
)
