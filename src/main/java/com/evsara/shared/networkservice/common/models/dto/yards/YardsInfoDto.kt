/*
 * Describes a JSON object with optional Amount, Description and Limit values, each left null when
 * its key is absent.
 */
package com.evsara.shared.networkservice.common.models.dto.yards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardsInfoDto(
    @Json(name = "Amount") val amount: Int?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Limit") val limit: Int?,
)
