/*
 * Holds the details of a pending tee-time reservation as Moshi reads them from a JSON response:
 * pricing, promo codes, adjustments, players, products and the card and payment rules for
 * checkout. The nested lists and payment objects are other DTO types that Moshi decodes
 * recursively from the same payload. Several Kotlin property names differ from their wire keys, so
 * renaming a property is safe but changing a @Json name changes which JSON key is read.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's codegen builds a dedicated adapter for this class at
 * compile time, so reading it needs no reflection. Every property is nullable and has no default,
 * so a missing key or a JSON null yields null, and callers must handle null on every field,
 * including the amounts, flags and lists.
 */
@JsonClass(generateAdapter = true)
data class PendingReservationDto(
    @Json(name = "ReservationId")
    val reservationId: Int?,
    @Json(name = "CourseName")
    val courseName: String?,
    @Json(name = "MidaZoDescription")
    val midaZoDescription: String?,
    @Json(name = "MidaZoTeeDateTime")
    val midaZoTeeDateTime: String?,
    @Json(name = "Amenities")
    val amenities: List<String>?,
    @Json(name = "NumberOfPlayers")
    val numberOfPlayers: Int?,
    @Json(name = "TotalAmount")
    val totalAmount: Double?,
    @Json(name = "GreensFeeAmount")
    val greensFeeAmount: Double?,
    @Json(name = "GreensFeeAmoutPerPlayer")
    val greensFeeAmountPerPlayer: Double?,
    @Json(name = "AmountDueOnline")
    val amountDueOnline: Double?,
    @Json(name = "AmountDueAtCourse")
    val amountDueAtCourse: Double?,
    @Json(name = "CreditCardRequired")
    val creditCardRequired: Boolean?,
    @Json(name = "PromoCodeCustomers")
    val promoCodeCustomers: List<AppliedPromoCodeDto>?,
    @Json(name = "PromoCodes")
    val promoCodes: List<PromoCodeDto>?,
    @Json(name = "AdjustmentsByDisplayGroup")
    val adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>?,
    @Json(name = "AdjustmentsByPromoCode")
    val adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>?,
    @Json(name = "RewardPrograms")
    val rewardPrograms: List<MidaZoRewardProgramDto>?,
    @Json(name = "StartTimes")
    val startTimes: List<MidaZoStartTimeDto>?,
    @Json(name = "ValidCreditCardTypes")
    val validCreditCardTypes: Int?,
    @Json(name = "MidaZoPolicyRequiresConfirmation")
    val midaZoPolicyRequiresConfirmation: Boolean?,
    @Json(name = "AddOnAdjustmentsWithBreakout")
    val addOnAdjustmentsWithBreakout: List<AddOnAdjustmentWithBreakoutDto>?,
    @Json(name = "Products")
    val products: List<ReservationProductDto>?,
    @Json(name = "PaymentSource")
    val paymentSource: PaymentSourceDto?,
    @Json(name = "CreditCardProcessorType")
    val creditCardProcessorType: Int?,
    @Json(name = "MobileTokenMetaData")
    val metadata: PaymentMetadataDto?,
    @Json(name = "GreensFeeBySchedulePlayerGroups")
    val greensFeeBySchedulePlayerGroups: List<String>?,
    @Json(name = "RequiresCSC")
    val requiresCSC: Boolean?,
    @Json(name = "SupportsCSC")
    val supportsCSC: Boolean?,
    @Json(name = "RequiresAddress")
    val requiresAddress: Boolean?
)
