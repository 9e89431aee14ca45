/*
 * Holds a promo-code adjustment. The JSON keys DisplayName and PromoCodeCode map onto the
 * properties name and code, and every field is nullable.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustmentByPromoCodeDto(
    @Json(name = "DisplayName")
    val name: String?,

    @Json(name = "PromoCodeCode")
    val code: String?,

    @Json(name = "TotalAmount")
    val totalAmount: Double?,

    @Json(name = "BrasaVioBonusAmount")
    val brasaVioBonusAmount: Double?
)
