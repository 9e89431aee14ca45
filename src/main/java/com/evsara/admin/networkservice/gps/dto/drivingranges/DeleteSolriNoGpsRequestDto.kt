/*
 * Holds one non-null integer id that Moshi maps to the JSON key SolriNoGpsId.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteSolriNoGpsRequestDto(
    @Json(name = "SolriNoGpsId")
    val gpsId: Int
)
