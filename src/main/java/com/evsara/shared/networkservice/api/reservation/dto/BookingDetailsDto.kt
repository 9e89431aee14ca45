/*
 * Describes the booking details payload that Moshi maps from JSON, with an adapter generated
 * because of JsonClass(generateAdapter = true). Each Json annotation ties a PascalCase wire key to
 * a property, and several property names differ from their keys, such as description for
 * MidaZoDescription, dateTime for MidaZoTeeDateTime and rewards for RewardPrograms. Every property
 * is nullable with no default, so a missing key or JSON null yields null instead of failing the
 * parse.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.evsara.shared.networkservice.api.midazo.dto.AddOnAdjustmentWithBreakoutDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoStartTimeDto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Three merchant adjustment lists share the MerchantAdjustmentDto type and are told apart only by
 * their wire keys. The bookingPlayer field and each entry of addedPlayers share the AddedPlayerDto
 * shape.
 */
@JsonClass(generateAdapter = true)
data class BookingDetailsDto(
    @Json(name = "CourseName")
    val courseName: String?,
    @Json(name = "MidaZoDescription")
    val description: String?,
    @Json(name = "MidaZoTeeDateTime")
    val dateTime: String?,
    @Json(name = "Amenities")
    val amenities: List<String>?,
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "NumberOfPlayers")
    val numberOfPlayers: Int?,
    @Json(name = "TotalAmount")
    val totalAmount: Double?,
    @Json(name = "GreensFeeAmount")
    val greensFeeAmount: Double?,
    @Json(name = "EffectiveGreensFeeAmount")
    val effectiveGreensFeeAmount: Double?,
    @Json(name = "AmountDueOnline")
    val amountDueOnline: Double?,
    @Json(name = "AmountDueAtCourse")
    val amountDueAtCourse: Double?,
    @Json(name = "AdjustmentsByDisplayGroup")
    val adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>?,
    @Json(name = "AdjustmentsByPromoCode")
    val adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>?,
    @Json(name = "AddOnAdjustmentsWithBreakout")
    val addOnAdjustmentsWithBreakout: List<AddOnAdjustmentWithBreakoutDto>?,
    @Json(name = "MerchantAdjustments")
    val merchantAdjustments: List<MerchantAdjustmentDto>?,
    @Json(name = "CreditCardMerchantAdjustments")
    val creditCardMerchantAdjustments: List<MerchantAdjustmentDto>?,
    @Json(name = "BrasaVioMerchantAdjustments")
    val brasaVioMerchantAdjustments: List<MerchantAdjustmentDto>?,
    @Json(name = "RewardPrograms")
    val rewards: List<BookingRewardProgramDto>?,
    @Json(name = "StartTimes")
    val startTimes: List<MidaZoStartTimeDto>?,
    @Json(name = "AddedPlayers")
    val addedPlayers: List<AddedPlayerDto>?,
    @Json(name = "BookingPlayer")
    val bookingPlayer: AddedPlayerDto?,
    @Json(name = "CanChangePlayers")
    val canChangePlayers: Boolean?,
    @Json(name = "IsCancelled")
    val isCancelled: Boolean?,
    @Json(name = "GreensFeeBySchedulePlayerGroups")
    val greensFeeBySchedulePlayerGroups: List<String>?,
)
