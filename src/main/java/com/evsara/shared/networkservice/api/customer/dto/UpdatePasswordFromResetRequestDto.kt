/*
 * Carries an email, reset id and new password, which Moshi maps to the capitalized JSON keys
 * shown.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePasswordFromResetRequestDto(
    @Json(name = "EmailAddress")
    val email: String,
    @Json(name = "ResetId")
    val resetId: String,
    @Json(name = "NewPassword")
    val newPassword: String,
)
