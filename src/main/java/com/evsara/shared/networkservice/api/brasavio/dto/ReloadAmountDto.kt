package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A golf cash reload option: its price, the amount credited, whether it
 * expires and the product it belongs to.
 */
@JsonClass(generateAdapter = true)
data class ReloadAmountDto(
    @Json(name = "Price") val price: Double?,
    @Json(name = "Amount") val amount: Double?,
    @Json(name = "Expires") val expires: Boolean?,
    @Json(name = "ProductId") val productId: Int?,
)
