/*
 * Describes a JSON object with six keys. Only SolriNoGpsId may be null, so every other key must be
 * present with a value when it is read.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpsertSolriNoRequestDto(
    @Json(name = "SolriNoId") val id: Int,
    @Json(name = "SolriNoGpsId") val gpsId: Int?,
    @Json(name = "Name") val name: String,
    @Json(name = "Color") val color: String,
    @Json(name = "Latitude") val latitude: Double,
    @Json(name = "Longitude") val longitude: Double,
)
