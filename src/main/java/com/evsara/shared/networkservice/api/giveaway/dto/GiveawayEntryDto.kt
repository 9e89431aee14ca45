/*
 * Holds one giveaway entry as read from JSON, with each property mapped to a capitalised JSON key;
 * every property is nullable, so any key may be absent without the parse failing.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This annotation makes Moshi look up the adapter class named GiveawayEntryDtoJsonAdapter for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class GiveawayEntryDto(
    @Json(name = "RedemptionId")
    val redemptionId: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "YardsCost")
    val yardsCost: Int?,
    @Json(name = "ProductId")
    val productId: Int?,
    @Json(name = "Image")
    val image: String?,
    @Json(name = "CashCost")
    val cashCost: Double?,
    @Json(name = "EntryCount")
    val entryCount: Int?,
    @Json(name = "Disabled")
    val disabled: Boolean?,
    @Json(name = "IsSoldOut")
    val soldOut: Boolean?,
    @Json(name = "ProductName")
    val productName: String?,
    @Json(name = "ProductDescription")
    val productDescription: String?,
    @Json(name = "Images")
    val images: List<String>?,
)
