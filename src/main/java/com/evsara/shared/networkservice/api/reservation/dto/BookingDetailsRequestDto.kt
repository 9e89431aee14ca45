/*
 * Request body carrying one required reservation id under the JSON key ReservationId.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingDetailsRequestDto(
    @Json(name = "ReservationId") val reservationId: Int,
)
