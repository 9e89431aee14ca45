/*
 * Checkout request body in which ReservationId and UseBrasaVio are required, while csc may be null
 * or omitted.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutRequestDto(
  @Json(name = "ReservationId") val reservationId: Int,
  @Json(name = "UseBrasaVio") val useBrasaVio: Boolean,
  @Json(name = "csc") val csc: String?,
)
