/*
 * Carries an optional time string and player count, mapped from JSON keys Time and Players.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MidaZoStartTimeDto(
    @Json(name = "Time")
    public val time: String?,
    @Json(name = "Players")
    public val players: Int?,
)
