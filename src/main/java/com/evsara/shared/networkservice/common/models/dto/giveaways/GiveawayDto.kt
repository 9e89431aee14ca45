/*
 * Holds one giveaway read from JSON, with each property bound by @Json to a capitalised key. Every
 * field is nullable, so an absent key leaves null. Dates stay as unparsed strings, and the host
 * and winners are nested objects.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiveawayDto (

	@Json(name = "Id") val id: Int?,
	@Json(name = "Title") val title: String?,
	@Json(name = "Description") val description: String?,
	@Json(name = "ProductValue") val productValue: Double?,
	@Json(name = "UTCStartDate") val utcStartDate: String?,
	@Json(name = "UTCEndDate") val utcEndDate: String?,
	@Json(name = "Terms") val terms: String?,
	@Json(name = "EntryCount") val entryCount: Int?,
	@Json(name = "Image") val image: String?,
	@Json(name = "TimeLeft") val timeLeft: Int?,
	@Json(name = "HostedBy") val hostedBy: HostDto?,
	@Json(name = "IsWinner") val isWinner: Boolean?,
	@Json(name = "Winners") val winners: List<GiveawayWinnerDto>?

)
