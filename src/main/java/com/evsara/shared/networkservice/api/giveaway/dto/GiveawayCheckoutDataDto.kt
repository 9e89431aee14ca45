/*
 * Carries the checkout details for a giveaway product: its price breakdown, payment source and
 * processor, token metadata, delivery types, shipping address and the CSC and address flags. The
 * @Json annotations map PascalCase JSON keys to camelCase properties. @JsonClass(generateAdapter =
 * true) has Moshi use a dedicated adapter class rather than reflection.
 */
package com.evsara.shared.networkservice.api.giveaway.dto

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.customer.dto.CustomerAddressDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiveawayCheckoutDataDto(@Json(name = "ProductId") val productId: Int?,
                                   @Json(name = "ProductName") val productName: String?,
                                   @Json(name = "Terms") val terms: String?,
                                   @Json(name = "TotalAmount") val totalAmount: Double?,
                                   @Json(name = "ProductPrice") val productPrice: Double?,
                                   @Json(name = "Adjustments") val adjustments: List<PriceAdjustmentDto>?,
                                   @Json(name = "PaymentSource") val paymentSource: PaymentSourceDto?,
                                   @Json(name = "CreditCardProcessorType") val creditCardProcessorType: Int?,
                                   @Json(name = "MobileTokenMetaData") val metadata: PaymentMetadataDto?,
                                   @Json(name = "ProductDeliveryTypes") val deliveryTypes: List<Int>?,
                                   @Json(name = "ShippingAddress") val shippingAddress: CustomerAddressDto?,
                                   @Json(name = "RequiresCSC") val requiresCSC: Boolean?,
                                   @Json(name = "SupportsCSC") val supportsCSC: Boolean?,
                                   @Json(name = "RequiresAddress") val requiresAddress: Boolean?)
