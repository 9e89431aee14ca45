/*
 * Holds the optional nested Balances object of a JSON response as a nullable BalancesDto.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrasaVioBalanceDto(
    @Json(name = "Balances") val balances: BalancesDto?
)
