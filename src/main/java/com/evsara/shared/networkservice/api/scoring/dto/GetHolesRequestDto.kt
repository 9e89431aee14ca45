/*
 * Request body selecting a course and a tee box by id. Both are non-null Ints, sent as "CourseId"
 * and "TeeBoxId".
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetHolesRequestDto(
    @Json(name = "CourseId")
    val courseId: Int,

    @Json(name = "TeeBoxId")
    val teeBoxId: Int
)
