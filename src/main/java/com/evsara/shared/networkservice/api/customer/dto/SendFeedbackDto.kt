/*
 * Carries one feedback text, sent and read as the JSON field "Feedback".
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFeedbackDto(
    @Json(name = "Feedback")
    val feedback: String
)
