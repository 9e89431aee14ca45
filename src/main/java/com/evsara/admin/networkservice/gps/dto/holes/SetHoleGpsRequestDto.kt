/*
 * Holds a hole id, GPS type, latitude and longitude, all required, plus GpsId and Name, which the
 * adapter accepts as null or absent.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class SetHoleGpsRequestDto(
    @JsonField(name = "HoleId") val holeId: Int,
    @JsonField(name = "GpsType") val gpsType: Int,
    @JsonField(name = "Latitude") val latitude: Double,
    @JsonField(name = "Longitude") val longitude: Double,
    @JsonField(name = "GpsId") val gpsId: Int?,
    @JsonField(name = "Name") val name: String?,
)
