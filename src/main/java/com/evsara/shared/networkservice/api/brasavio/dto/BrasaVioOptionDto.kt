/*
 * Holds one option: an integer Button and three strings (Name, Description and PageDescription).
 * Every field is nullable, so a missing JSON key leaves it null.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrasaVioOptionDto(
    @Json(name = "Button") val button: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "PageDescription") val pageDescription: String?
)
