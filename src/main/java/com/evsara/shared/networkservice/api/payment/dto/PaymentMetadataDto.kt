/*
 * Holds payment metadata as six nullable fields, five strings and one integer. Each is bound to a
 * JSON key whose exact spelling and casing, such as endpoint_POST_Url or TokenBankId, must match
 * the payload.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMetadataDto(
        @Json(name = "user_id")
        val userId: String?,

        @Json(name = "user_api_key")
        val userApiKey: String?,

        @Json(name = "developer_id")
        val developerId: String?,

        @Json(name = "location_id")
        val locationId: String?,

        @Json(name = "endpoint_POST_Url")
        val endpointPostUrl: String?,

        @Json(name = "TokenBankId")
        val tokenBankId: Int?
)
