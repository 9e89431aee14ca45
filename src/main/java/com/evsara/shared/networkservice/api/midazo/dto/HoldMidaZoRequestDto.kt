package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike the details request, GroupSize is required here; only PromoteMidaZoId may be null or
 * absent.
 */
@JsonClass(generateAdapter = true)
data class HoldMidaZoRequestDto(
  @Json(name = "TeeDateTime") val dateTime: String,
  @Json(name = "PromoteMidaZoId") val promoMidaZoId: Int?,
  @Json(name = "MidaZoId") val midaZoId: String,
  @Json(name = "CourseId") val courseId: Int,
  @Json(name = "GroupSize") val groupSize: Int,
  @Json(name = "PriceColumnId") val priceId: String,
)
