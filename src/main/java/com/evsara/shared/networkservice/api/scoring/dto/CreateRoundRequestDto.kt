/*
 * Holds the tee box, round type, tee time text and projected score. Moshi binds each property to a
 * capitalised JSON key, and only projectedScore may be null.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class CreateRoundRequestDto(
    @JsonField(name = "TeeBoxId")
    val teeBoxId: Int,
    @JsonField(name = "RoundType")
    val roundType: Int,
    @JsonField(name = "TeeDateTime")
    val teeDateTime: String,
    @JsonField(name = "ProjectedScore")
    val projectedScore: Int?,
)
