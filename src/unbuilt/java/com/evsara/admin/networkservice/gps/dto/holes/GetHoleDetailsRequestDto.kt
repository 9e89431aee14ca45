package com.evsara.admin.networkservice.gps.dto.holes

import compose.StabilityInferred
import json.Json
import json.JsonClass

/**
 * Requests hole details for one course, identified by CourseId.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
internal data class GetHoleDetailsRequestDto(
    @Json(name = "CourseId") val courseId: Int,
)
