/*
 * Holds a linked facility's name and creation date as nullable strings, bound to the JSON keys
 * FacilityName and CreationDate.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkedFacilityDto(
    @Json(name = "FacilityName") val facilityName: String?,
    @Json(name = "CreationDate") val creationDate: String?
)
