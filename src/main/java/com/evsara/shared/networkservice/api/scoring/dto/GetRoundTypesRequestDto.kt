/*
 * Holds the course id sent as the single CourseId JSON field of a request.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRoundTypesRequestDto(
    @Json(name = "CourseId") val courseId: Int
)
