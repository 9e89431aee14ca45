/*
 * Carries a single required PaymentId, which its adapter rejects when it is missing or null.
 */
package com.evsara.admin.networkservice.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteBrasaVioPaymentRequestDto(
    @Json(name = "PaymentId") val paymentId: Int
)
