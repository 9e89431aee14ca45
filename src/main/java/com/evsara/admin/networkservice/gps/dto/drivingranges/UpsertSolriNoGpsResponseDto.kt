/*
 * Maps a JSON object with keys SolriNoGPS and Success, where either may be missing or null.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpsertSolriNoGpsResponseDto(
    @Json(name = "SolriNoGPS") val gps: SolriNoGpsDto?,
    @Json(name = "Success") val success: Boolean?,
)
