/*
 * Holds a round id and a user date kept as plain text, bound by Moshi to the RoundId and UserDate
 * keys.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class CompleteRoundRequestDto(
    @JsonField(name = "RoundId")
    val roundId: Int,
    @JsonField(name = "UserDate")
    val userDate: String
)
