/*
 * Request body carrying a customer GUID under the JSON key "CustomerGuid".
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProfileDataRequestDto(
    @Json(name = "CustomerGuid") val guid: String,
)
