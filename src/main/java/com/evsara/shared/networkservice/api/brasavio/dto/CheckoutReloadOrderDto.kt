/*
 * Checkout response carrying the updated balances, which may be absent or null.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutReloadOrderDto(
    @Json(name = "Balances") val balances: BalancesDto?
)
