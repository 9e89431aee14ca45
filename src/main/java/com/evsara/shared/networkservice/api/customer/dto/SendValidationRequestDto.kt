/*
 * Holds the email address to validate, mapped to the JSON field "EmailAddress".
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendValidationRequestDto(
    @Json(name = "EmailAddress")
    val email: String
)
