/*
 * Request body naming the GPS record to delete by its id, sent under the JSON key GpsId.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class DeleteHoleGpsRequestDto(
    @Json(name = "GpsId") val gpsId: Int,
)
