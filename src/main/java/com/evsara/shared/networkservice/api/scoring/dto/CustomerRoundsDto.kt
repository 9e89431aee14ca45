/*
 * Holds the decoded response for a customer's rounds: the list of rounds, the tee boxes and the
 * yardage info. Each is nullable, and each @Json name maps a property to its capitalized wire key.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerRoundsDto(
    @Json(name = "CustomerRounds")
    val rounds: List<CustomerRoundDto>?,

    @Json(name = "Teeboxes")
    val teeBoxes: List<TeeBoxDto>?,

    @Json(name = "YardsInfo")
    val yardsInfo: YardsInfoDto?
)
