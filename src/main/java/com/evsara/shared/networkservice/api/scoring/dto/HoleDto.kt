/*
 * Carries one hole's data as exchanged with the scoring API; each property maps to a capitalized
 * JSON key through its Json annotation.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All ten properties are nullable, so a payload missing any key still builds an instance, and
 * callers must null-check each value.
 */
@JsonClass(generateAdapter = true)
data class HoleDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Number")
    val number: Int?,
    @Json(name = "PinPlacement")
    val pinPlacement: Int?,
    @Json(name = "ProTip")
    val proTip: String?,
    @Json(name = "Pictures")
    val pictures: List<String>?,
    @Json(name = "Par")
    val par: Int?,
    @Json(name = "Handicap")
    val handicap: Int?,
    @Json(name = "ScoreCardYards")
    val scoreCardYards: Int?,
    @Json(name = "TeeBoxLocation")
    val teeBoxLocation: TeeBoxLocationDto?,
    @Json(name = "GPSData")
    val gpsData: List<GpsDataDto>?
)
