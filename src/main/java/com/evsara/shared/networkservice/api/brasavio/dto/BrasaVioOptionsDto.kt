/*
 * Wraps the Options array of BrasaVioOptionDto items; if the key is missing or null, options is
 * null.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrasaVioOptionsDto(
    @Json(name = "Options") val options: List<BrasaVioOptionDto>?
)
