/*
 * Carries a payment token error body; the JSON key detail maps to details, and any field may be
 * absent.
 */
package com.evsara.shared.networkservice.api.payment.token.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTokenErrorDto(
    @Json(name = "title") val title: String?,
    @Json(name = "detail") val details: String?,
    @Json(name = "statusCode") val statusCode: Int?,
)
