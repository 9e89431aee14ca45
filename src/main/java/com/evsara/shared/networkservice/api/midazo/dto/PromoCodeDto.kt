/*
 * Holds one promo code, with every property nullable so that absent or null JSON keys still
 * construct an instance.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi load PromoCodeDtoJsonAdapter from this package, which is the
 * hand-written adapter that follows.
 */
@JsonClass(generateAdapter = true)
data class PromoCodeDto(
	@Json(name = "Id") val id: Int?,
	@Json(name = "IsDisplayable") val isDisplayable: Boolean?,
	@Json(name = "Code") val code: String?,
	@Json(name = "Name") val name: String?,
	@Json(name = "Description") val description: String?
)
