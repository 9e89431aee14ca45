/*
 * One element of the ValidPrices list in MidaZoDto; each key maps to a nullable property, so an
 * absent price reads as null, not zero.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MidaZoPriceDto(
    @param:Json(name = "PriceColumnId") val priceId: String?,
    @param:Json(name = "PriceColumnName") val priceName: String?,
    @param:Json(name = "EffectivePrice") val effectivePrice: Double?,
    @param:Json(name = "OriginalPrice") val originalPrice: Double?,
)
