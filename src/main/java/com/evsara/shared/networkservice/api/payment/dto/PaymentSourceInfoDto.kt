/*
 * Holds a saved payment source read from JSON under capitalized keys. Every field is nullable, so
 * an absent or null key leaves that property null instead of failing the parse.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSourceInfoDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "MaskedFirstLastFour") val maskedFirstLastFour: String?,
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "Type") val type: Int?,
    @Json(name = "ExpMonth") val expMonth: Int?,
    @Json(name = "ExpYear") val expYear: Int?,
    @Json(name = "PostalCode") val postalCode: String?
)
