/*
 * Request body with a code and an email address under the JSON keys "Code" and "EmailAddress".
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCodeRequestDto(
    @Json(name = "Code")
    val code: String,
    @Json(name = "EmailAddress")
    val email: String,
)
