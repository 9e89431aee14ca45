/*
 * Holds one yard event decoded from JSON, with each property read from its capitalized key and
 * left null when that key is absent or null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a payload that lacks any key still builds an instance instead of
 * failing.
 */
@JsonClass(generateAdapter = true)
data class YardEventDto(
    @param:Json(name = "Id") val id: Int?,
    @param:Json(name = "Amount") val amount: Double?,
    @param:Json(name = "Limit") val limit: Int?,
    @param:Json(name = "LimitType") val limitType: Int?,
    @param:Json(name = "Name") val name: String?,
    @param:Json(name = "Description") val description: String?,
    @param:Json(name = "Status") val status: Int?,
    @param:Json(name = "Type") val type: Int?
)
