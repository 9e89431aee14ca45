package com.evsara.shared.networkservice.api.brasavio.dto

import ig0.c_2
import ig0.d_2

/**
 * Both fields are nullable, so an empty object parses into two nulls.
 */
@d_2(generateAdapter = true)
internal data class ExpiringBalanceDto(
    @c_2(name = "ExpirationDate") val expirationDate: String?,
    @c_2(name = "Balance") val balance: Double?,
)
