/*
 * Describes one reward program promotion: id, code, name, description and a numeric cost, each
 * nullable and keyed by PascalCase JSON names.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardProgramPromotionDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Code") val code: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Cost") val cost: Double?
)
