/*
 * Wraps a single UserDate string, which is read and written under the JSON key UserDate.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWeeklyStreakRequestDto(@param:Json(name = "UserDate") val userDate: String)
