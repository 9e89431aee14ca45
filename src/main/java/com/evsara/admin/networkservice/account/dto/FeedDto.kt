package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json

/** A feed the signed-in admin may manage, as listed in [UserInfoDto]. */
data class FeedDto(
  @Json(name = "Id") val id: Int?,
  @Json(name = "Name") val name: String?,
)
