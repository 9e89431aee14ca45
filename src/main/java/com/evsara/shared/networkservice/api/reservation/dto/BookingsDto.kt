/*
 * Holds the bookings list read from the JSON key Reservations; the list may be null.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingsDto(
    @Json(name = "Reservations") val bookings: List<BookingDto>?
)
