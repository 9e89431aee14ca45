/*
 * Holds an optional id, name and list of SolriNoGpsDto, each mapped to its own JSON key.
 */
package com.evsara.admin.networkservice.gps.dto.drivingranges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolriNoDto(
    @Json(name = "SolriNoId")
    val id: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "SolriNoGPS")
    val gps: List<SolriNoGpsDto>?
)
