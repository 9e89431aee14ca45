package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A feed the signed-in admin may manage, as listed in [UserInfoDto]. */
@JsonClass(generateAdapter = true)
data class FeedDto(
  @Json(name = "Id") val id: Int?,
  @Json(name = "Name") val name: String?,
)
