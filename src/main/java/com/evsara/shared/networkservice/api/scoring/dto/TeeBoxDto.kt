/*
 * Describes one tee box with its yardage, par, slope, rating and GPS flag; all seven fields are
 * nullable, and Slope and Rating are Doubles.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeeBoxDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "TotalYards") val totalYards: Int?,
    @Json(name = "Par") val par: Int?,
    @Json(name = "Slope") val slope: Double?,
    @Json(name = "Rating") val rating: Double?,
    @Json(name = "HasGPS") val hasGPS: Boolean?
)
