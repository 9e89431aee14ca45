package com.evsara.admin.networkservice.gps.dto.holes

import compose.StabilityInferred
import json.Json
import json.JsonClass

/**
 * Carries only the id of the GPS point to delete.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
internal data class DeleteHoleGpsRequestDto(
    @Json(name = "GpsId") val gpsId: Int,
)
