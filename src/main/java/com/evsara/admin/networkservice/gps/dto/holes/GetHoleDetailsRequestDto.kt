/*
 * Request body asking for the hole details of one course, identified by the integer sent as
 * CourseId.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class GetHoleDetailsRequestDto(
    @Json(name = "CourseId") val courseId: Int,
)
