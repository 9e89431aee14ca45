package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json

/** An aggregator the signed-in admin may manage, as listed in [UserInfoDto]. */
data class AggregatorDto(
  @Json(name = "Id") val id: Int?,
  @Json(name = "Name") val name: String?,
)
