package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO representing GPS data for a named location.
 * JSON names are PascalCase.
 */
@JsonClass(generateAdapter = true)
public data class GpsDataDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Type") val type: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
    @Json(name = "UpdatedAt") val updatedAt: Long?
)
