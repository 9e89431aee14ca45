package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moves one tee-box location (its Id, as TeeBoxLocationDto carries it) to new coordinates.
 */
@JsonClass(generateAdapter = true)
data class UpdateTeeBoxRequestDto(
    @Json(name = "Id") val id: Int,
    @Json(name = "Latitude") val latitude: Double,
    @Json(name = "Longitude") val longitude: Double,
)
