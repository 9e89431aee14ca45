/*
 * Request body that sends one picture's bytes for a hole together with its position, serialized
 * under the JSON keys HoleId, Picture and Order.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AddHolePictureRequestDto(
    @Json(name = "HoleId") val holeId: Int,
    @Json(name = "Picture") val picture: ByteArray,
    @Json(name = "Order") val order: Int,
)
