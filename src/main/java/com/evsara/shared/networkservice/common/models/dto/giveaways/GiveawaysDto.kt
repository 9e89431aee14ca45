/*
 * Wraps the list of giveaways found under the Giveaways key; an absent key gives null.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiveawaysDto(

	@Json(name = "Giveaways") val giveaways: List<GiveawayDto>?
)
