/*
 * Wraps a single store history item under the JSON key Item; the item is null when the key is
 * missing.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardsOrderItemDto(
    @param:Json(name = "Item")
    val item: YardsStoreHistoryItemDto?
)
