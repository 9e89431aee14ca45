/*
 * Request body for updating one hole. HoleId is required, while the tip, pin placement and picture
 * list default to null when not given.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateHoleRequestDto(
    @Json(name = "HoleId") val holeId: Int,
    @Json(name = "ProTip") val proTip: String? = null,
    @Json(name = "PinPlacement") val pinPlacement: Int? = null,
    @Json(name = "Pictures") val pictures: List<Picture>? = null,
) {
    /**
     * Each picture pairs a URL with its Order value.
     */
    @JsonClass(generateAdapter = true)
    data class Picture(
        @Json(name = "Url") val url: String,
        @Json(name = "Order") val order: Int,
    )
}
