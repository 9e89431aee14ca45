/*
 * Carries a nullable "Valid" boolean read from a JSON response.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCodeDto(
    @Json(name = "Valid")
    val isValid: Boolean?,
)
