/*
 * Describes a reload order as JSON data: the reload, bonus and new-balance amounts, promo-code
 * adjustments, and payment details such as the source, processor type, token metadata and the CSC
 * and address flags. Every property is nullable, so any key missing from the JSON yields null
 * rather than an error. Several properties are named differently from their keys, for example
 * OrderId maps to id and MobileTokenMetaData maps to metadata.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.AppliedPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoCodeDto

import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName

/**
 * With generateAdapter = true, Moshi looks for a class named ReloadOrderDtoJsonAdapter for this
 * type, and nested DTO lists and objects go through their own adapters.
 */
@JsonModel(generateAdapter = true)
data class ReloadOrderDto(
    @JsonName(name = "OrderId")
    val id: Int?,
    @JsonName(name = "ReloadAmount")
    val reloadAmount: Double?,
    @JsonName(name = "ReloadBonus")
    val reloadBonus: Double?,
    @JsonName(name = "InitialBonusAmount")
    val initialBonusAmount: Double?,
    @JsonName(name = "NewBalance")
    val newBalance: Double?,
    @JsonName(name = "AdjustmentsByDisplayGroup")
    val adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>?,
    @JsonName(name = "AdjustmentsByPromoCode")
    val adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>?,
    @JsonName(name = "PromoCodeCustomers")
    val promoCodeCustomers: List<AppliedPromoCodeDto>?,
    @JsonName(name = "PromoCodes")
    val promoCodes: List<PromoCodeDto>?,
    @JsonName(name = "PaymentSource")
    val paymentSource: PaymentSourceDto?,
    @JsonName(name = "CreditCardProcessorType")
    val creditCardProcessorType: Int?,
    @JsonName(name = "MobileTokenMetaData")
    val metadata: PaymentMetadataDto?,
    @JsonName(name = "RequiresCSC")
    val requiresCSC: Boolean?,
    @JsonName(name = "SupportsCSC")
    val supportsCSC: Boolean?,
    @JsonName(name = "RequiresAddress")
    val requiresAddress: Boolean?
)
