/*
 * Holds optional customer fields for an update, each defaulting to null and mapped to a JSON name
 * such as FirstName or Phone.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomerDto(

    @Json(name = "FirstName")
    val firstName: String? = null,

    @Json(name = "LastName")
    val lastName: String? = null,

    @Json(name = "EmailAddress")
    val email: String? = null,

    @Json(name = "Phone")
    val phone: String? = null
)
