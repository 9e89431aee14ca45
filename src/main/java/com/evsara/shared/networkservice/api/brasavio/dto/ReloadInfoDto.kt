/*
 * Holds a description, the list of reload amounts, and an initial bonus amount with its expiry
 * flag, all nullable.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName

/**
 * Moshi resolves this type to ReloadInfoDtoJsonAdapter.
 */
@JsonModel(generateAdapter = true)
data class ReloadInfoDto(
    @JsonName(name = "Description")
    val description: String?,
    @JsonName(name = "ReloadAmounts")
    val amounts: List<ReloadAmountDto>?,
    @JsonName(name = "InitialBonusAmount")
    val initialBonusAmount: Double?,
    @JsonName(name = "InitialBonusExpires")
    val initialBonusExpires: Boolean?
)
