package com.evsara.shared.networkservice.api.yards.dto

import ig0.Json
import ig0.JsonClass

/**
 * The request carries a single integer under the wire key "Id".
 */
@JsonClass(generateAdapter = true)
data class GetYardsOrderRequestDto(
    @Json(name = "Id")
    val id: Int,
)
