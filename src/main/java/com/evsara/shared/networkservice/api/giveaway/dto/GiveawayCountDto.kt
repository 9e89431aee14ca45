/*
 * Holds two nullable counts read from the JSON keys Count and SinceLastVisitCount; either key may
 * be absent.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class GiveawayCountDto(
    @JsonField(name = "Count")
    val count: Int?,
    @JsonField(name = "SinceLastVisitCount")
    val sinceLastVisitCount: Int?,
)
