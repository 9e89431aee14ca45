package com.evsara.shared.networkservice.api.yards.dto

import ig0.Json
import ig0.JsonClass

/**
 * Serialized with the wire key "Id", not the Kotlin property name.
 */
@JsonClass(generateAdapter = true)
data class GetYardShopItemDetailsRequestDto(
    @Json(name = "Id")
    val id: Int,
)
