package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An aggregator the signed-in admin may manage, as listed in [UserInfoDto]. */
@JsonClass(generateAdapter = true)
data class AggregatorDto(
  @Json(name = "Id") val id: Int?,
  @Json(name = "Name") val name: String?,
)
