/*
 * Wraps the optional error object found under a JSON body's "Error" key.
 */
package com.evsara.shared.networkservice.common.models.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseDto(
    @Json(name = "Error") val error: ErrorDto? = null,
)
