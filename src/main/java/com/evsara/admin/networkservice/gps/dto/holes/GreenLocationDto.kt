/*
 * Describes one green location with its id, numeric type, name, latitude, longitude and an update
 * time kept as a string; every property is nullable, so any of them may be null.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class GreenLocationDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Type") val type: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
    @Json(name = "UpdatedAt") val updatedAt: String?,
)
