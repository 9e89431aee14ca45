/*
 * Holds a named price adjustment from the JSON keys Name and Amount, both nullable.
 */
package com.evsara.shared.networkservice.api.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAdjustmentDto(
    @param:Json(name = "Name")
    val name: String?,
    @param:Json(name = "Amount")
    val amount: Double?
)
