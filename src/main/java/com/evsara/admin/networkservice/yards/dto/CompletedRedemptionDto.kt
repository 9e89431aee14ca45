/*
 * Response item for a finished redemption. Every field is nullable, so objects with any of these
 * keys absent or null are accepted, and each key maps to its capitalized JSON name.
 */
package com.evsara.admin.networkservice.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletedRedemptionDto(
    @Json(name = "OrderNumber") val orderNumber: Int?,
    @Json(name = "OrderStatus") val orderStatus: Int?,
    @Json(name = "OrderDate") val orderDate: String?,
    @Json(name = "Quantity") val quantity: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "YardCost") val yardCost: Int?,
    @Json(name = "CashCost") val cashCost: Double?,
    @Json(name = "Code") val code: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Redeemed") val redeemed: Boolean?,
    @Json(name = "Image") val image: String?
)
