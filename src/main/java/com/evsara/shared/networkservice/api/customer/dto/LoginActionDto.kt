/*
 * Pairs a nullable integer login action with a facility name, read from the LoginAction and
 * FacilityName JSON keys.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginActionDto(
    @Json(name = "LoginAction") val loginAction: Int?,
    @Json(name = "FacilityName") val facility: String?
)
