package com.evsara.admin.networkservice.gps.dto.holes

import compose.StabilityInferred
import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
internal data class AddHolePictureRequestDto(
    @Json(name = "HoleId") val holeId: Int,
    @Json(name = "Picture") val picture: ByteArray,
    @Json(name = "Order") val order: Int,
)
