package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Read and written by UserInfoDtoJsonAdapter. Every field is nullable, so absent keys read as null.
 */
@JsonClass(generateAdapter = true)
data class UserInfoDto(
  @Json(name = "FirstName") val firstName: String?,
  @Json(name = "LastName") val lastName: String?,
  @Json(name = "Email") val email: String?,
  @Json(name = "Facilities") val facilities: List<FacilityDto>?,
  @Json(name = "Aggregators") val aggregators: List<AggregatorDto>?,
  @Json(name = "Feeds") val feeds: List<FeedDto>?,
)
