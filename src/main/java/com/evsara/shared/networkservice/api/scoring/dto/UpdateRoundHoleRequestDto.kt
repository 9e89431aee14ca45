/*
 * Request body carrying a round id, a hole id and a score, each a required non-null integer.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRoundHoleRequestDto(
    @Json(name = "RoundId")
    val roundId: Int,
    @Json(name = "HoleId")
    val holeId: Int,
    @Json(name = "score")
    val score: Int
)
