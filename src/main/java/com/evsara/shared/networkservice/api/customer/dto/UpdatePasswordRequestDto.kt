/*
 * Pairs the current and new password, which Moshi maps to the JSON keys CurrentPassword and
 * NewPassword.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePasswordRequestDto(
    @Json(name = "CurrentPassword")
    val currentPassword: String,
    @Json(name = "NewPassword")
    val newPassword: String,
)
