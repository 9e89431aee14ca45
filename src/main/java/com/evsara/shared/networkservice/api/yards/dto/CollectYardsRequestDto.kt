/*
 * Request body with one required string, sent under the key "UserDate".
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectYardsRequestDto(
    @Json(name = "UserDate") val userDate: String
)
