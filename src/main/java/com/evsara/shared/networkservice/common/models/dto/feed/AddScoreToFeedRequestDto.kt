/*
 * Request body for posting a round's score to the feed: a required round id and a user date
 * string.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddScoreToFeedRequestDto(
    @Json(name = "RoundId") val roundId: Int,
    @Json(name = "UserDate") val userDate: String
)
