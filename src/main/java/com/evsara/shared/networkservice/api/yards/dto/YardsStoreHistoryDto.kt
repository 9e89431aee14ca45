/*
 * Holds the store history response: a nullable list of history items under the key Items.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardsStoreHistoryDto(
    @param:Json(name = "Items")
    val items: List<YardsStoreHistoryItemDto>?
)
