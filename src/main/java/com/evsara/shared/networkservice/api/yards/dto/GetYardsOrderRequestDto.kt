/*
 * Holds a single required integer, sent in JSON under the key Id.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetYardsOrderRequestDto(
    @Json(name = "Id")
    val id: Int,
)
