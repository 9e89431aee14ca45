/*
 * Carries a feed's id, name, numeric type and image URL parsed from JSON; every field is nullable,
 * so missing keys read as null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName

@JsonModel(generateAdapter = true)
data class FeedDetailsDto(
    @param:JsonName(name = "Id") val id: Int?,
    @param:JsonName(name = "Name") val name: String?,
    @param:JsonName(name = "FeedType") val type: Int?,
    @param:JsonName(name = "ImageUrl") val imageUrl: String?
)
