/*
 * Holds a named adjustment amount from JSON; both fields are nullable and stay null when absent.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustmentByDisplayGroupDto(
    @Json(name = "Name")
    val name: String?,

    @Json(name = "Amount")
    val amount: Double?
)
