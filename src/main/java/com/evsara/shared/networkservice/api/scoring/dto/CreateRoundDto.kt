/*
 * Holds an optional round id, projected score and list of hole scores. Every property is nullable,
 * so any key may be absent or null.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class CreateRoundDto(
    @JsonField(name = "RoundId")
    val roundId: Int?,
    @JsonField(name = "ProjectedScore")
    val projectedScore: Int?,
    @JsonField(name = "HoleScores")
    val holeScores: List<HoleScoreDto>?
)
