/*
 * Holds a customer's contact record: a numeric id, the names, email and phone as strings, and a
 * nested AddressDto mapped from the Address key. Every field may be null.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAddressDto(
    @param:Json(name = "Id")
    val id: Int?,
    @param:Json(name = "FirstName")
    val firstName: String?,
    @param:Json(name = "LastName")
    val lastName: String?,
    @param:Json(name = "EmailAddress")
    val emailAddress: String?,
    @param:Json(name = "Phone")
    val phone: String?,
    @param:Json(name = "Address")
    val address: AddressDto?
)
