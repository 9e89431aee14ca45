/*
 * Holds one hole's record as read from JSON: its id, number, pin placement, update time, tee box
 * and green locations, and picture strings, with every field nullable.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.compose.runtime.internal.StabilityInferred

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HoleDetailsDto(
    @param:Json(name = "HoleId") val holeId: Int?,
    @param:Json(name = "HoleNumber") val holeNumber: Int?,
    @param:Json(name = "PinPlacement") val pinPlacement: Int?,
    @param:Json(name = "UpdatedAt") val updatedAt: String?,
    @param:Json(name = "TeeBoxLocation") val teeBoxLocation: List<TeeBoxLocationDto>?,
    @param:Json(name = "GreensLocations") val greensLocations: List<GreenLocationDto>?,
    @param:Json(name = "Pictures") val pictures: List<String>?,
)
