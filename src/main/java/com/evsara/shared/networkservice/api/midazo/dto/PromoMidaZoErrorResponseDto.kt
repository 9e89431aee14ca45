/*
 * Pairs an optional ErrorDto under the Error key with a nullable list of strings under
 * PromoteDates.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.evsara.shared.networkservice.common.models.dto.ErrorDto
import com.squareup.moshi.Json

data class PromoMidaZoErrorResponseDto(
	@Json(name = "Error") val error: ErrorDto? = null,
	@Json(name = "PromoteDates") val promoteDates: List<String>?,
)
