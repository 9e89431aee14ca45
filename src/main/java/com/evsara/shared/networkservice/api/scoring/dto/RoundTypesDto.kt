/*
 * Wraps the RoundTypes array; the list itself may be null.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundTypesDto(
    @Json(name = "RoundTypes") val roundTypes: List<RoundTypeDto>?
)
