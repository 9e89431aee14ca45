/*
 * Request body that sends free-text feedback together with an integer type code; the companion
 * object holds two such codes.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFeedbackByTypeDto(
    @Json(name = "Feedback")
    val feedback: String,
    @Json(name = "FeedbackType")
    val feedbackType: Int,
) {
    companion object {
        const val FEEDBACK_TYPE_1 = 1
        const val FEEDBACK_TYPE_2 = 2
    }
}
