/*
 * Request body holding a reservation ID and a promo code ID, both required integers under
 * capitalized JSON keys.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddRewardCodeRequestDto(
  @Json(name = "ReservationId") val reservationId: Int,
  @Json(name = "PromoCodeId") val promoCodeId: Int,
)
