/*
 * Pairs a nullable giveaway with its nullable entry list, read from the JSON keys Giveaway and
 * Entries respectively.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawayDto

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class GiveawayDetailsDto(
    @JsonField(name = "Giveaway")
    val giveaway: GiveawayDto?,
    @JsonField(name = "Entries")
    val entries: List<GiveawayEntryDto>?,
)
