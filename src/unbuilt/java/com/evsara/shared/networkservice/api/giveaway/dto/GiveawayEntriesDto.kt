package com.evsara.shared.networkservice.api.giveaway.dto

import json.JsonField
import json.JsonModel

/**
 * The list is nullable: an absent Entries key yields null, not an empty list.
 */
@JsonModel(generateAdapter = true)
data class GiveawayEntriesDto(
    @JsonField(name = "Entries")
    val entries: List<GiveawayEntryDto>?,
)
