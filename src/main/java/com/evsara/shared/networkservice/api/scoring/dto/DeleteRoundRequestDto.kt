/*
 * Request body carrying the id of the round to delete, sent under the "RoundId" key.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteRoundRequestDto(
    @Json(name = "RoundId")
    val roundId: Int
)
