/*
 * Holds one customer record read from or written to JSON, with each property bound to its
 * capitalised JSON key; every field is nullable, so any key may be absent.
 */
package com.evsara.shared.networkservice.common.models.dto.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds CustomerDtoJsonAdapter in this package by its name and uses it to convert this
 * class.
 */
@JsonClass(generateAdapter = true)
data class CustomerDto(
    @Json(name = "CustomerDataId") val id: Int?,
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "Username") val username: String?,
    @Json(name = "CustomerGuid") val guid: String?,
    @Json(name = "ProfilePicture") val profilePictureUrl: String?,
    @Json(name = "Status") val status: Int?,
    @Json(name = "EmailAddress") val email: String?
)
