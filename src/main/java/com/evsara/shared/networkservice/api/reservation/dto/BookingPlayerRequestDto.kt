/*
 * Request body holding a reservation id and a customer GUID, sent under the keys ReservationId and
 * CustomerGuid.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingPlayerRequestDto(
    @Json(name = "ReservationId") val reservationId: Int,
    @Json(name = "CustomerGuid") val customerGuid: String
)
