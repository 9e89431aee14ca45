/*
 * Holds a customer GUID and token read from CustomerGuid and AuthentificationToken; either may be
 * null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSessionResponseDto(
    @param:Json(name = "CustomerGuid")
    val customerGuid: String?,
    @param:Json(name = "AuthentificationToken")
    val authToken: String?
)
