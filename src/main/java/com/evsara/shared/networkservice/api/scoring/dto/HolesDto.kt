/*
 * Wraps the list of holes under the single JSON key Holes.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HolesDto(
    @Json(name = "Holes")
    val holes: List<HoleDto>?
)
