/*
 * Response body holding an optional GreenLocationDto under HoleGPS and an optional Success flag,
 * either of which may be null.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class SetHoleGpsResponseDto(
    @JsonField(name = "HoleGPS") val holeGps: GreenLocationDto?,
    @JsonField(name = "Success") val success: Boolean?,
)
