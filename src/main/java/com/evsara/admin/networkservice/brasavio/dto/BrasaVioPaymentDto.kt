/*
 * Holds one payment record, with each property mapped by @Json to a capitalized JSON key. Every
 * field is nullable, so a key that is missing or null leaves that property null instead of failing
 * the read.
 */
package com.evsara.admin.networkservice.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to true, Moshi uses the BrasaVioPaymentDtoJsonAdapter class for this
 * type instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class BrasaVioPaymentDto
    (
    @Json(name = "PaymentId") val paymentId: Int?,
    @Json(name = "LocationId") val locationId: Int?,
    @Json(name = "LocationName") val locationName: String?,
    @Json(name = "CollectedById") val collectedById: Int?,
    @Json(name = "CollectedByName") val collectedByName: String?,
    @Json(name = "CreatedDateTime") val createdDateTime: String?,
    @Json(name = "Note") val note: String?,
    @Json(name = "LookupCode") val lookupCode: String?,
    @Json(name = "Status") val status: Int?,
    @Json(name = "Amount") val amount: Double?,
    @Json(name = "TipAmount") val tipAmount: Double?,
    @Json(name = "CustomerFirstName") val customerFirstName: String?,
    @Json(name = "CustomerLastName") val customerLastName: String?,
)
