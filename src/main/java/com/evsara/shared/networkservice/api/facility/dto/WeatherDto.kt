/*
 * Wraps an optional WeatherDays JSON array of day entries for Moshi.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherDto(@Json(name = "WeatherDays") val days: List<WeatherDayDto>?)
