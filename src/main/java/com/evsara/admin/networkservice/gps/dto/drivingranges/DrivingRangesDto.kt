/*
 * Wraps a nullable list of SolriNoDto read from the JSON key DrivingRanges.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrivingRangesDto(
    @Json(name = "DrivingRanges")
    val drivingRanges: List<SolriNoDto>?
)
