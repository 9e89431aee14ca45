/*
 * Holds the single required email value, serialized under the EmailAddress key.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLoginActionRequestDto(
    @Json(name = "EmailAddress")
    val email: String,
)
