/*
 * Holds an Id, a UserDate string and an optional Amount under the capitalized JSON keys. Amount
 * defaults to null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarnYardsRequestDto(
    @param:Json(name = "Id") val id: Int,
    @param:Json(name = "UserDate") val userDate: String,
    @param:Json(name = "Amount") val amount: Int? = null,
)
