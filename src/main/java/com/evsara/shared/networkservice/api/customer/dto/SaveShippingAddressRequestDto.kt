/*
 * Request body for saving a shipping address: the JSON keys are capitalized through @Json, Id may
 * be omitted and then defaults to null, and the other five fields are required and non-null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveShippingAddressRequestDto(
    @Json(name = "Id")
    val id: Int? = null,
    @Json(name = "FirstName")
    val firstName: String,
    @Json(name = "LastName")
    val lastName: String,
    @Json(name = "EmailAddress")
    val emailAddress: String,
    @Json(name = "Phone")
    val phone: String,
    @Json(name = "Address")
    val address: AddressDto,
)
