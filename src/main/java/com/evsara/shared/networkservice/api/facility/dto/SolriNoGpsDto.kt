/*
 * Holds one named, colored GPS point with latitude and longitude as nullable doubles, so absent
 * coordinates stay null.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolriNoGpsDto(
    @Json(name = "SolriNoGpsId") val id: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Color") val color: String?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
)
