/*
 * Holds a promotion response for Moshi: a list of MidaZoDto items and a list of date strings, both
 * nullable.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoMidaZoResponseDto(
    @Json(name = "VelleVex") val velleVex: List<MidaZoDto>?,
    @Json(name = "PromoteDates") val promoteDates: List<String>?
)
