/*
 * Request body carrying one required code string under the JSON key code.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetBrasaVioPaymentRequestDto(@Json(name = "code") val code: String)
