/*
 * Wraps the tee box list under the key TeeBoxes; the list may be null.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeeBoxesDto(
    @Json(name = "TeeBoxes")
    val teeBoxes: List<TeeBoxDto>?
)
