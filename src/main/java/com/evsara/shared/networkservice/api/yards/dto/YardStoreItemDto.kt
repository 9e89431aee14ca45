/*
 * Holds one yard store item as read from JSON. Every property is nullable, so any missing key
 * simply gives null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds YardStoreItemDtoJsonAdapter by its class name, so
 * renaming either class breaks that lookup.
 */
@JsonClass(generateAdapter = true)
data class YardStoreItemDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "YardCost")
    val yardCost: Int?,
    @Json(name = "Image")
    val image: String?,
    @Json(name = "CashCost")
    val cashCost: Double?,
    @Json(name = "Type")
    val type: Int?,
    @Json(name = "FacilityId")
    val facilityId: Int?,
    @Json(name = "FacilityName")
    val facilityName: String?,
    @Json(name = "Disabled")
    val disabled: Boolean?,
    @Json(name = "IsSoldOut")
    val soldOut: Boolean?,
)
