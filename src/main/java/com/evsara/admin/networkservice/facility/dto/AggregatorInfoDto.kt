/*
 * Holds aggregator settings read from JSON by a Moshi-generated adapter, which maps capitalized
 * wire keys such as IANATimeZone and FeedLogo to shorter property names.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing key reads as null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class AggregatorInfoDto(
  @Json(name = "AggregatorId") val id: Int?,
  @Json(name = "Name") val name: String?,
  @Json(name = "Color") val color: String?,
  @Json(name = "IANATimeZone") val timezone: String?,
  @Json(name = "FeedLogo") val logo: String?,
  @Json(name = "CustomerSupportEmail") val customerSupportEmail: String?,
  @Json(name = "GetStreamKey") val getStreamKey: String?,
  @Json(name = "AggregatorChatLevel") val chatLevel: Int?,
)
