package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of a golf cash transfer: the debit id, its status and the
 * balances afterwards.
 */
@JsonClass(generateAdapter = true)
data class BrasaVioTransferDto(
    @Json(name = "BrasaVioDebitId") val debitId: Int?,
    @Json(name = "Status") val status: Int?,
    @Json(name = "Balances") val balances: BalancesDto?,
)
