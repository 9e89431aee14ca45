package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for retrieving the giveaway count.
 *
 * @property lastVisitDate Date of the last visit
 */
@JsonClass(generateAdapter = true)
data class GetGiveawayCountRequestDto (
    @Json(name = "LastVisitDate")
    val lastVisitDate: String? = null
)
