/*
 * Request body for cancelling a reservation, in which ReservationId and Notes are both required,
 * non-null JSON keys.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelBookingRequestDto(
  @Json(name = "ReservationId") val reservationId: Int,
  @Json(name = "Notes") val notes: String,
)
