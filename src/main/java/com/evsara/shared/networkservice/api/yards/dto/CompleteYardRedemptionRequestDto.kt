/*
 * Request body with one required string, sent under the key "Code".
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteYardRedemptionRequestDto(
    @Json(name = "Code") val code: String
)
