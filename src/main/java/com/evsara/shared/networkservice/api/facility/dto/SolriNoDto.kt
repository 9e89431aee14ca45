/*
 * Holds a named entry with a nullable numeric id and an optional list of GPS points.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolriNoDto(
    @Json(name = "SolriNoId") val id: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "SolriNoGPS") val gps: List<SolriNoGpsDto>?,
)
