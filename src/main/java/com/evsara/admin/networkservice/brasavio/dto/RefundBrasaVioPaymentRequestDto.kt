/*
 * Refund request that names the payment by id, with notes that may be null.
 */
package com.evsara.admin.networkservice.brasavio.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class RefundBrasaVioPaymentRequestDto(
  @Json(name = "PaymentId")
  val paymentId: Int,
  @Json(name = "Notes")
  val notes: String?
)
