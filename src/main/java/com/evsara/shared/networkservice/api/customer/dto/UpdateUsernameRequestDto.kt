/*
 * Wraps a single username, which Moshi reads and writes under the JSON key Username.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUsernameRequestDto(
    @Json(name = "Username")
    val username: String,
)
