/*
 * Holds one picture's URL, read from the PictureUrl key and possibly null.
 */
package com.evsara.admin.networkservice.gps.dto.holes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.compose.runtime.internal.StabilityInferred

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class HolePictureDto(
    @Json(name = "PictureUrl") val pictureUrl: String?,
)
