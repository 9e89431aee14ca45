/*
 * Holds one generic feed entry read from JSON keys Id, Name, Image and IANATimeZone, with every
 * field nullable.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class GenericFeedDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Image")
    val image: String?,
    @Json(name = "IANATimeZone")
    val timezone: String?,
)
