/*
 * Holds one merchant adjustment read from JSON. All three fields are nullable, so NameOnStatement,
 * IsPayWithBrasaVio or Amount may each be absent.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantAdjustmentDto(
  @Json(name = "NameOnStatement") val nameOnStatement: String?,
  @Json(name = "IsPayWithBrasaVio") val isPayWithBrasaVio: Boolean?,
  @Json(name = "Amount") val amount: Double?,
)
