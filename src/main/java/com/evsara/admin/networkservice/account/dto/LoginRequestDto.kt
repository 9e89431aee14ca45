/*
 * Carries login credentials, which Moshi writes as a JSON object with capitalized Username and
 * Password keys.
 */
package com.evsara.admin.networkservice.account.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestDto(
  @Json(name = "Username") val username: String,
  @Json(name = "Password") val password: String,
)
