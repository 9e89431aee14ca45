/*
 * Holds one named point of a tee box as latitude and longitude, every field nullable; Moshi
 * handles it through TeeBoxLocationDtoJsonAdapter.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeeBoxLocationDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "TeeBoxId")
    val teeBoxId: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Latitude")
    val latitude: Double?,
    @Json(name = "Longitude")
    val longitude: Double?
)
