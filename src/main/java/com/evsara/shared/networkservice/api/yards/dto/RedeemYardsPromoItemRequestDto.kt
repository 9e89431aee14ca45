/*
 * Carries one non-null integer, read from and written to the JSON key Id.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemYardsPromoItemRequestDto(
    @Json(name = "Id")
    val id: Int,
)
