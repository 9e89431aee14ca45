package com.evsara.admin.networkservice.gps.dto.holes

import jsonapi.JsonField
import jsonapi.JsonModel

/**
 * Both fields are nullable, so the response may omit HoleGPS or Success.
 */
@JsonModel(generateAdapter = true)
data class SetHoleGpsResponseDto(
    @JsonField(name = "HoleGPS") val holeGps: GreenLocationDto?,
    @JsonField(name = "Success") val success: Boolean?,
)
