/*
 * Holds the score data for one hole, with every field a nullable Int keyed by a capitalized JSON
 * name.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoleScoreDto(
    @Json(name = "HoleId")
    val holeId: Int?,
    @Json(name = "HoleNumber")
    val holeNumber: Int?,
    @Json(name = "HolePar")
    val holePar: Int?,
    @Json(name = "Score")
    val score: Int?,
    @Json(name = "ProjectedScore")
    val projectedScore: Int?
)
