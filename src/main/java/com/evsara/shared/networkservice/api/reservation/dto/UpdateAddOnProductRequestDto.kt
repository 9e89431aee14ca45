/*
 * Pairs a reservation id with a list of add-on product entries, bound by Moshi to the JSON keys
 * ReservationId and Products.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class UpdateAddOnProductRequestDto(
    @JsonField(name = "ReservationId")
    val reservationId: Int,
    @JsonField(name = "Products")
    val products: List<UpdateAddOnProductDto>
)
