/*
 * Request body naming a reservation and the promo code to remove; codeId is sent under the JSON
 * key PromoCodeCustomerId.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovePromoCodeRequestDto(
  @Json(name = "ReservationId")
  val reservationId: Int,
  @Json(name = "PromoCodeCustomerId")
  val codeId: Int
)
