/*
 * One reward transaction with a date string, an amount and a description, mapped from
 * TransactionDate, Amount and Description.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingRewardTransactionDto(
    @Json(name = "TransactionDate") val dateTime: String?,
    @Json(name = "Amount") val amount: Double?,
    @Json(name = "Description") val description: String?,
)
