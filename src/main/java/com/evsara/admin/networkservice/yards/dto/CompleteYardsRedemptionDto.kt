/*
 * Request body carrying one required redemption code, sent under the JSON key Code.
 */
package com.evsara.admin.networkservice.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteYardsRedemptionDto(
    @Json(name = "Code") val code: String
)
