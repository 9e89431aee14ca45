/*
 * Carries only a hole id, which Moshi maps to the JSON key HoleId.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

@JsonModel(generateAdapter = true)
data class RemovePinPlacementRequestDto(
    @JsonField(name = "HoleId") val holeId: Int,
)
