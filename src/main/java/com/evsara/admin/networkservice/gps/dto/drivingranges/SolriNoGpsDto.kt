/*
 * Holds one location record whose fields are all nullable: id, name, color text, and latitude and
 * longitude as doubles.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolriNoGpsDto(
    @Json(name = "SolriNoGpsId")
    val id: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Color")
    val color: String?,
    @Json(name = "Latitude")
    val latitude: Double?,
    @Json(name = "Longitude")
    val longitude: Double?
)
