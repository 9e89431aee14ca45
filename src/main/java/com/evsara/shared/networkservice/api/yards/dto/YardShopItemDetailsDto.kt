/*
 * Carries a shop item's pricing and payment details decoded from JSON. These are the product id
 * and name, the total and product price, price adjustments, the payment source, a processor type,
 * metadata and three Boolean flags. All of them are nullable, so absent keys become null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardShopItemDetailsDto(
    @param:Json(name = "ProductId") val productId: Int?,
    @param:Json(name = "ProductName") val productName: String?,
    @param:Json(name = "TotalAmount") val totalAmount: Double?,
    @param:Json(name = "ProductPrice") val productPrice: Double?,
    @param:Json(name = "Adjustments") val adjustments: List<PriceAdjustmentDto>?,
    @param:Json(name = "PaymentSource") val paymentSource: PaymentSourceDto?,
    @param:Json(name = "CreditCardProcessorType") val creditCardProcessorType: Int?,
    @param:Json(name = "MobileTokenMetaData") val metadata: PaymentMetadataDto?,
    @param:Json(name = "RequiresCSC") val requiresCSC: Boolean?,
    @param:Json(name = "SupportsCSC") val supportsCSC: Boolean?,
    @param:Json(name = "RequiresAddress") val requiresAddress: Boolean?
)
