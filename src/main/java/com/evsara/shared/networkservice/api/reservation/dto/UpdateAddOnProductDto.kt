/*
 * Request item choosing an add-on product: its id, whether it is selected, and the quantity, all
 * required.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAddOnProductDto(
  @Json(name = "ProductId")
  val productId: Int,
  @Json(name = "Selected")
  val selected: Boolean,
  @Json(name = "Quantity")
  val quantity: Int
)
