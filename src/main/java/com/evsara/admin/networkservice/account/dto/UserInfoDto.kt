package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json

/**
 * Without JsonClass this class is not handled by a generated adapter. Every field is nullable, so
 * absent keys read as null.
 */
data class UserInfoDto(
  @Json(name = "FirstName") val firstName: String?,
  @Json(name = "LastName") val lastName: String?,
  @Json(name = "Email") val email: String?,
  @Json(name = "Facilities") val facilities: List<FacilityDto>?,
  @Json(name = "Aggregators") val aggregators: List<AggregatorDto>?,
  @Json(name = "Feeds") val feeds: List<FeedDto>?,
)
