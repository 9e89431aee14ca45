/*
 * Carries the fields sent to save a credit card, under the listed JSON names. The card can come as
 * a raw number or as a token with its bank id; all three default to null. Expiry, names, first and
 * last four, postal code and type are required, and address parts are nullable with no default.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCreditCardRequestDto(
    @Json(name = "Number") val number: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "tokenBankId") val tokenBankId: Int? = null,
    @Json(name = "ExpMonth") val expMonth: Int,
    @Json(name = "ExpYear") val expYear: Int,
    @Json(name = "FirstName") val firstName: String,
    @Json(name = "LastName") val lastName: String,
    @Json(name = "FirstFour") val firstFour: String,
    @Json(name = "LastFour") val lastFour: String,
    @Json(name = "PostalCode") val postalCode: String,
    @Json(name = "Type") val type: Int,
    @Json(name = "Address1") val address1: String?,
    @Json(name = "Address2") val address2: String?,
    @Json(name = "City") val city: String?,
    @Json(name = "State") val state: String?
)
