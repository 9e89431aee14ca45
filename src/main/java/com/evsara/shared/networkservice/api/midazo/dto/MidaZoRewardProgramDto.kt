package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for a reward program with its promotions.
 */
@JsonClass(generateAdapter = true)
data class MidaZoRewardProgramDto(
    @param:Json(name = "Id") val id: Int?,
    @param:Json(name = "Name") val name: String?,
    @param:Json(name = "Description") val description: String?,
    @param:Json(name = "Balance") val balance: Double?,
    @param:Json(name = "Promotions") val promotions: List<RewardProgramPromotionDto>?,
)
