/*
 * Holds one entry of a yards history response as Moshi decodes it. Each property is bound to a
 * capitalized JSON key, and every field is nullable, so a missing key leaves its property null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several Kotlin names differ from their keys: EventDate fills date, BalanceType fills type,
 * Status fills redemptionStatus, and the two Aggregator keys fill aggId and aggName.
 */
@JsonClass(generateAdapter = true)
data class YardsHistoryItemDto(
    @param:Json(name = "Amount")
    val amount: Double?,
    @param:Json(name = "Name")
    val name: String?,
    @param:Json(name = "EventDate")
    val date: String?,
    @param:Json(name = "BalanceType")
    val type: Int?,

    @param:Json(name = "FacilityId")
    val facilityId: Int?,
    @param:Json(name = "FacilityName")
    val facilityName: String?,

    @param:Json(name = "AggregatorId")
    val aggId: Int?,
    @param:Json(name = "AggregatorName")
    val aggName: String?,

    @param:Json(name = "FeedId")
    val feedId: Int?,
    @param:Json(name = "FeedName")
    val feedName: String?,

    @param:Json(name = "Status")
    val redemptionStatus: Int?,

    @param:Json(name = "EarningStatus")
    val earningStatus: Int?,
)
