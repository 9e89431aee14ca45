/*
 * Describes a payment source as a numeric Type code plus nested SourceInfo details, both nullable
 * and stored under capitalised JSON keys.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSourceDto(
        @Json(name = "Type")
        val type: Int?,

        @Json(name = "SourceInfo")
        val sourceInfo: PaymentSourceInfoDto?
)
