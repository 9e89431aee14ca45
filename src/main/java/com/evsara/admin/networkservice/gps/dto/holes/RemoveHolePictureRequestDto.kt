/*
 * Carries a hole id and picture URL, which Moshi maps to the JSON keys HoleId and PictureUrl.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class RemoveHolePictureRequestDto(
    @JsonField(name = "HoleId") val holeId: Int,
    @JsonField(name = "PictureUrl") val pictureUrl: String,
)
