/*
 * Describes a JSON object with a required, non-null EmailAddress plus optional Code, Password,
 * FirstName and LastName, each defaulting to null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRequestDto(
    @param:Json(name = "EmailAddress")
    val email: String,
    @param:Json(name = "Code")
    val code: String? = null,
    @param:Json(name = "Password")
    val password: String? = null,
    @param:Json(name = "FirstName")
    val firstName: String? = null,
    @param:Json(name = "LastName")
    val lastName: String? = null
)
