/*
 * Holds one transaction record bound to capitalised JSON keys; amounts are nullable doubles and
 * the date is kept as a raw string, so no date parsing happens while reading.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrasaVioTransactionDto(
    @Json(name = "Amount") val amount: Double?,
    @Json(name = "TipAmount") val tipAmount: Double?,
    @Json(name = "TransactionDate") val transactionDate: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "GiftFirstName") val giftFirstName: String?,
    @Json(name = "GiftLastName") val giftLastName: String?,
    @Json(name = "GiftMessage") val giftMessage: String?,
    @Json(name = "Notes") val notes: String?,
    @Json(name = "CollectedBy") val collectedBy: String?,
    @Json(name = "Description") val description: String?,
)
