/*
 * Reward program read from JSON, holding its name, balance and RewardTransactions list, each of
 * which may be null.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingRewardProgramDto(
    @Json(name = "Name") val name: String?,
    @Json(name = "Balance") val balance: Double?,
    @Json(name = "RewardTransactions") val transactions: List<BookingRewardTransactionDto>?,
)
