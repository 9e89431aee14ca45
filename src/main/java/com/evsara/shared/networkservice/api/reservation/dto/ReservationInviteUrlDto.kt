/*
 * Response holding an optional invite URL, read from the JSON key Url.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationInviteUrlDto(
  @Json(name = "Url")
  val url: String?
)
