/*
 * Models one reservation product as received over the network, mapping PascalCase JSON keys to
 * camelCase properties. Every property is nullable, so an object that lacks a key still parses and
 * leaves that property null. A price appears both as display strings and as a numeric
 * EffectivePrice.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationProductDto(
    @Json(name = "ProductId") val productId: Int?,
    @Json(name = "ProductName") val productName: String?,
    @Json(name = "ProductDescription") val productDescription: String?,
    @Json(name = "DisplayPrice") val displayPrice: String?,
    @Json(name = "EffectivePrice") val effectivePrice: Double?,
    @Json(name = "DisplayOriginalPrice") val displayOriginalPrice: String?,
    @Json(name = "ProductImagePath") val productImagePath: String?,
    @Json(name = "Quantity") val quantity: Int?,
    @Json(name = "Selected") val selected: Boolean?,
    @Json(name = "MinQuantity") val minQuantity: Int?,
    @Json(name = "MaxQuantity") val maxQuantity: Int?
)
