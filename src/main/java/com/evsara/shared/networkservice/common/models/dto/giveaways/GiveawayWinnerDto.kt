/*
 * Holds one winner's name, image and whether they are the current customer, all nullable.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiveawayWinnerDto(

	@Json(name = "Name") val name: String?,
	@Json(name = "Image") val image: String?,
	@Json(name = "IsCurrentCustomer") val isCurrentUser: Boolean?
)
