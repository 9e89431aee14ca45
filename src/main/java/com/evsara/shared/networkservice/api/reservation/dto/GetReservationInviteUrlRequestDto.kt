/*
 * Internal request body carrying only the required ReservationId, used to fetch a reservation's
 * invite URL.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetReservationInviteUrlRequestDto(
  @Json(name = "ReservationId") val reservationId: Int,
)
