/*
 * Wraps the list of hole records found under the JSON key Holes, which may be null.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.compose.runtime.internal.StabilityInferred

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HolesDetailsDto(
    @param:Json(name = "Holes") val holes: List<HoleDetailsDto>?,
)
