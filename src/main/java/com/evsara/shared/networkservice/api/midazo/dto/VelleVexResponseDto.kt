package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * velleVex is nullable, so an absent or null VelleVex gives null rather than an empty list.
 */
@JsonClass(generateAdapter = true)
public data class VelleVexResponseDto(
    @Json(name = "VelleVex")
    public val velleVex: List<MidaZoDto>?,
)
