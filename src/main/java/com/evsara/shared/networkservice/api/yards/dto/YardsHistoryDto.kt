/*
 * Carries the list of YardsHistoryItemDto entries found under the JSON key YardBalance.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardsHistoryDto(
    @Json(name = "YardBalance")
    val items: List<YardsHistoryItemDto>?,
)
