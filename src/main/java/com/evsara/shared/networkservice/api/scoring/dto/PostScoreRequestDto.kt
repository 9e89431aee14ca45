/*
 * Holds one score submission; each of its five fields is non-null and maps to the capitalized JSON
 * key in its Json annotation.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostScoreRequestDto(
    @Json(name = "Score") val score: Int,
    @Json(name = "ScoreDate") val scoreDate: String,
    @Json(name = "TeeBoxId") val teeBoxId: Int,
    @Json(name = "RoundType") val roundTypeId: Int,
    @Json(name = "UserDate") val userDate: String,
)
