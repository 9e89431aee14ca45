package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A facility the signed-in admin may manage, as listed in [UserInfoDto]. */
@JsonClass(generateAdapter = true)
data class FacilityDto(
  @Json(name = "FacilityId") val facilityId: Int?,
  @Json(name = "FacilityName") val facilityName: String?,
)
