/*
 * Holds one day of weather read from JSON keys Date through Wind, with every field nullable; date
 * and wind stay strings rather than parsed values.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class WeatherDayDto(
    @Json(name = "Date")
    val date: String?,
    @Json(name = "HighTemp")
    val highTemp: Int?,
    @Json(name = "LowTemp")
    val lowTemp: Int?,
    @Json(name = "WeatherIcon")
    val weatherIcon: String?,
    @Json(name = "ConditionDescription")
    val conditionDescription: String?,
    @Json(name = "Wind")
    val wind: String?,
)
