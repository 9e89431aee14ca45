package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper for a list of golf cash transactions. The array lives
 * under the `Transactions` key (capital T).
 */
@JsonClass(generateAdapter = true)
data class BrasaVioTransactionsDto(
    @Json(name = "Transactions") val transactions: List<BrasaVioTransactionDto>?,
)
