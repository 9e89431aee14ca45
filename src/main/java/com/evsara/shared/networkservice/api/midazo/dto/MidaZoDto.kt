/*
 * Holds one entry as received from the server. @Json maps each capitalised key to a property,
 * every field is nullable so a missing key still builds, and prices nest MidaZoPriceDto objects.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MidaZoDto(
    @param:Json(name = "TeeDateTime") val dateTime: String?,
    @param:Json(name = "MidaZoId") val id: String?,
    @param:Json(name = "CourseId") val courseId: Int?,
    @param:Json(name = "CourseName") val courseName: String?,
    @param:Json(name = "ValidPrices") val prices: List<MidaZoPriceDto>?,
    @param:Json(name = "GroupSize") val groupSize: String?,
    @param:Json(name = "PromoteMidaZoId") val promoteMidaZoId: Int?,
    @param:Json(name = "Discount") val discount: Double?,
)
