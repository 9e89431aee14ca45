package com.evsara.admin.networkservice.gps.dto.holes

import json.Json
import json.JsonClass
import compose.StabilityInferred

/**
 * A missing "Holes" key decodes to null, not to an empty list.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class HolesDetailsDto(
    @param:Json(name = "Holes") val holes: List<HoleDetailsDto>?,
)
