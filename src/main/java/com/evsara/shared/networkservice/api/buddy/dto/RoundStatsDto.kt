/*
 * Carries an average score and a rounds-played count, both nullable, under capitalised JSON key
 * names.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundStatsDto(
    @Json(name = "AverageScore")
    val avgScore: Double?,
    @Json(name = "RoundsPlayed")
    val roundsPlayed: Int?,
)
