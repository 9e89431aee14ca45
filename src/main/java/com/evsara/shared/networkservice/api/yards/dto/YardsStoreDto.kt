/*
 * Holds a store listing: a total yards count and a list of store items, both nullable.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardsStoreDto(
    @param:Json(name = "TotalYards")
    val totalYards: Int?,
    @param:Json(name = "Items")
    val items: List<YardStoreItemDto>?
)
