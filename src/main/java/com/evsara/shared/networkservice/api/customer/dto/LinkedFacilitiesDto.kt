/*
 * Holds the optional list of linked facilities, serialized under the Facilities key.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkedFacilitiesDto(
    @Json(name = "Facilities")
    val facilities: List<LinkedFacilityDto>?,
)
