/*
 * Holds one tee box position as read from the service; every field is nullable, so any key may be
 * missing or null.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeeBoxLocationDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "TeeBoxId") val teeBoxId: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
)
