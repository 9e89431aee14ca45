/*
 * Describes an aggregator linked to a facility, mapped by a Moshi-generated adapter from
 * capitalized JSON keys.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys read as null.
 */
@JsonClass(generateAdapter = true)
data class FacilityAggregatorDto(
  @Json(name = "Id") val id: Int?,
  @Json(name = "Name") val name: String?,
  @Json(name = "Image") val image: String?,
  @Json(name = "GetStreamKey") val getStreamKey: String?,
)
