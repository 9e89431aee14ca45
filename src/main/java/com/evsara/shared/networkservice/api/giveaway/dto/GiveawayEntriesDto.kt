/*
 * Wraps a nullable list of giveaway entries read from the JSON key Entries.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class GiveawayEntriesDto(
    @JsonField(name = "Entries")
    val entries: List<GiveawayEntryDto>?,
)
