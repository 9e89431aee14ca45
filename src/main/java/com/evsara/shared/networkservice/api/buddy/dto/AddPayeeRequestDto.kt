/*
 * Holds a single required customer guid, serialized under the JSON key CustomerGuid.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddPayeeRequestDto(
    @Json(name = "CustomerGuid")
    val customerGuid: String,
)
