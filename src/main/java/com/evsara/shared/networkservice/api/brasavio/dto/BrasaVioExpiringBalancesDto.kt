/*
 * Wraps the Balances array of ExpiringBalanceDto items; if the key is absent, the list is null.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrasaVioExpiringBalancesDto(
    @Json(name = "Balances") val balances: List<ExpiringBalanceDto>?
)
