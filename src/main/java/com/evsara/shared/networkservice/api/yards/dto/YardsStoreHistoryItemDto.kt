/*
 * Holds one store-history entry as read from JSON. Each property maps to a capitalised key through
 * @Json, and every property is nullable, so a missing key or a JSON null leaves that property null
 * rather than failing.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses YardsStoreHistoryItemDtoJsonAdapter for this type
 * instead of reflection, so any renamed or added property must be matched there.
 */
@JsonClass(generateAdapter = true)
public data class YardsStoreHistoryItemDto(
  @Json(name = "OrderNumber")
  val orderNumber: Int?,
  @Json(name = "OrderStatus")
  val orderStatus: Int?,
  @Json(name = "OrderDate")
  val orderDate: String?,
  @Json(name = "Quantity")
  val quantity: Int?,
  @Json(name = "Name")
  val name: String?,
  @Json(name = "YardCost")
  val yardCost: Int?,
  @Json(name = "CashCost")
  val cashCost: Double?,
  @Json(name = "Code")
  val code: String?,
  @Json(name = "Description")
  val description: String?,
  @Json(name = "Redeemed")
  val redeemed: Boolean?,
  @Json(name = "CompletedDate")
  val completedDate: String?,
  @Json(name = "FacilityId")
  val facilityId: Int?,
  @Json(name = "FacilityName")
  val facilityName: String?,
  @Json(name = "AggregatorId")
  val aggId: Int?,
  @Json(name = "AggregatorName")
  val aggName: String?,
  @Json(name = "FeedId")
  val feedId: Int?,
  @Json(name = "FeedName")
  val feedName: String?,
  @Json(name = "DeliveryType")
  val deliveryType: Int?,
  @Json(name = "RedemptionOptionType")
  val redemptionOptionType: Int?,
  @Json(name = "GiveawayId")
  val giveawayId: Int?,
)
