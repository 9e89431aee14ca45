package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * csc is the only nullable field; Id and UseBrasaVio must always be present.
 */
@JsonClass(generateAdapter = true)
data class RedeemYardStoreItemRequestDto(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "UseBrasaVio")
    val useBrasaVio: Boolean,
    @Json(name = "csc")
    val csc: String?,
)
