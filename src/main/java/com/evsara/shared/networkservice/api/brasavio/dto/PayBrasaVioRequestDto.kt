package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for paying with golf cash.
 */
@JsonClass(generateAdapter = true)
data class PayBrasaVioRequestDto(
    @Json(name = "PaymentId") val paymentId: Int?,
    @Json(name = "Amount") val amount: Double,
    @Json(name = "TipAmount") val tipAmount: Double,
    @Json(name = "Notes") val notes: String,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
)
