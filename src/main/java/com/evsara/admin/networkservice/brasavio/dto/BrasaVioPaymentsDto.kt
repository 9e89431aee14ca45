/*
 * Pairs a nullable FilterLocationId with a nullable Payments list of BrasaVioPaymentDto, so an
 * absent key gives null.
 */
package com.evsara.admin.networkservice.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrasaVioPaymentsDto(
    @Json(name = "FilterLocationId") val filterLocationId: Int?,
    @Json(name = "Payments") val payments: List<BrasaVioPaymentDto>?
)
