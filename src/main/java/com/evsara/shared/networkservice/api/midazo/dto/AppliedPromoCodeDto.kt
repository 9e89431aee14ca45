/*
 * Holds an applied promo code. The ids and code are nullable but description is not, so JSON
 * lacking PromoCodeDescription cannot decode into it.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliedPromoCodeDto(
    @Json(name = "Id")
    val id: Int?,

    @Json(name = "PromoCodeRewardProgramId")
    val rewardProgramId: Int?,

    @Json(name = "PromoCodeCode")
    val promoCode: String?,

    @Json(name = "PromoCodeDescription")
    val description: String
)
