/*
 * Holds a transfer result: an id read from the GolfTransferId key into transferId, the nested
 * balances and an incentive amount, each of them nullable.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftTransferDto(
    @Json(name = "GolfTransferId") val transferId: Int?,
    @Json(name = "Balances") val balances: BalancesDto?,
    @Json(name = "IncentiveAmount") val incentiveAmount: Double?
)
