/*
 * Wrapper whose single Item field holds the completed redemption, which may be absent or null.
 */
package com.evsara.admin.networkservice.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletedRedemptionResponseDto(
    @Json(name = "Item") val item: CompletedRedemptionDto?
)
