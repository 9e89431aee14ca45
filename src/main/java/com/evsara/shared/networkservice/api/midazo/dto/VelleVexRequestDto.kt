/*
 * Request body carrying one required date string, sent under the JSON key TeeDate.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VelleVexRequestDto(
    @Json(name = "TeeDate")
    public val teeDate: String,
)
