/*
 * Carries the response to accepting an invite, with capitalised JSON keys; every field is
 * nullable, including the nested YardsInfoDto.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptInviteDto(
    @Json(name = "Title") val title: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "CTAType") val ctaType: Int?,
    @Json(name = "YardsInfo") val yardsInfo: YardsInfoDto?,
    @Json(name = "IsCheckmark") val isCheckmark: Boolean?,
)
