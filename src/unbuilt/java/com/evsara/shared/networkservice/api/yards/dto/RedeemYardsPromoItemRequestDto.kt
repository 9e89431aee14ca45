package com.evsara.shared.networkservice.api.yards.dto

import ig0.Json
import ig0.JsonClass

/**
 * Only a non-null integer Id under the key "Id" is sent.
 */
@JsonClass(generateAdapter = true)
data class RedeemYardsPromoItemRequestDto(
    @Json(name = "Id")
    val id: Int,
)
