/*
 * One round type entry; both Id and Name may be null.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundTypeDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Name") val name: String?,
)
