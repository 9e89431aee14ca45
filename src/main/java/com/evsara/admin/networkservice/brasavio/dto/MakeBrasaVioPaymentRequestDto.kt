/*
 * Request body carrying an amount, a collector id, a location id and a note, each written under
 * the capitalized JSON name in its Json annotation.
 */
package com.evsara.admin.networkservice.brasavio.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class MakeBrasaVioPaymentRequestDto(
  @Json(name = "Amount")
  val amount: Double,
  @Json(name = "CollectedById")
  val collectedById: Int,
  @Json(name = "LocationId")
  val locationId: Int,
  @Json(name = "Note")
  val note: String
)
