/*
 * Holds a required Id and a required Date string under the JSON keys Id and Date.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEarnedYardEventInfoRequestDto(
    @param:Json(name = "Id") val id: Int,
    @param:Json(name = "Date") val date: String,
)
