/*
 * Declares the wire shape of one details record: fifteen nullable properties, each bound by @Json
 * to a capitalized JSON key, plus two lists of nested DTOs and one list of strings. TeeDateTime
 * becomes dateTime and PromoteMidaZoId becomes promoMidaZoId, so property names do not always
 * match their keys. The companion adapter reads and writes these same keys, so a key renamed here
 * must also change there.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up a class named MidaZoDetailsDtoJsonAdapter in this
 * package at runtime instead of reflecting over the properties.
 */
@JsonClass(generateAdapter = true)
data class MidaZoDetailsDto(
    @Json(name = "CourseId")    val courseId: Int?,
    @Json(name = "Description") val description: String?,
    @Json(name = "TeeDateTime") val dateTime: String?,
    @Json(name = "MidaZoId")   val midaZoId: String?,
    @Json(name = "PromoteMidaZoId") val promoMidaZoId: Int?,
    @Json(name = "Discount")    val discount: Double?,
    @Json(name = "EffectivePrice")  val effectivePrice: Double?,
    @Json(name = "PriceColumnId")   val priceColumnId: String?,
    @Json(name = "GroupSize")   val groupSize: Int?,
    @Json(name = "FirstMidaZoGroupSize")    val firstMidaZoGroupSize: Int?,
    @Json(name = "ArbitrarySize")    val arbitrarySize: Int?,
    @Json(name = "MaxGroupSize")    val maxGroupSize: Int?,
    @Json(name = "DisplayAdjustments")    val displayAdjustments: List<MidaZoDisplayAdjustmentDto>?,
    @Json(name = "Amenities")    val amenities: List<String>?,
    @Json(name = "StartTimes")    val startTimes: List<MidaZoStartTimeDto>?
) {
    /**
     * Prints every property in declaration order; null values print as null, and lists use their
     * elements' own toString.
     */
    override fun toString(): String {
        return "MidaZoDetailsDto(" +
                "courseId=$courseId, " +
                "description=$description, " +
                "dateTime=$dateTime, " +
                "midaZoId=$midaZoId, " +
                "promoMidaZoId=$promoMidaZoId, " +
                "discount=$discount, " +
                "effectivePrice=$effectivePrice, " +
                "priceColumnId=$priceColumnId, " +
                "groupSize=$groupSize, " +
                "firstMidaZoGroupSize=$firstMidaZoGroupSize, " +
                "arbitrarySize=$arbitrarySize, " +
                "maxGroupSize=$maxGroupSize, " +
                "displayAdjustments=$displayAdjustments, " +
                "amenities=$amenities, " +
                "startTimes=$startTimes)"
    }
}
