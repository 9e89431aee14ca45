/*
 * Request body for sending a gift; amount, buddy id and message are all required and non-null.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendGiftRequestDto(
    @Json(name = "Amount") val amount: Double,
    @Json(name = "BuddyId") val buddyId: Int,
    @Json(name = "Message") val message: String,
)
