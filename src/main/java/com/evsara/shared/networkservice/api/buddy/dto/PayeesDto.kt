/*
 * Holds the optional payee list read from the JSON key Payees.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayeesDto(
    @Json(name = "Payees")
    val payees: List<PayeeDto>?,
)
