/*
 * Holds an optional customer address, serialized under the CustomerAddress key in both directions.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOrSetShippingAddressDto(
    @Json(name = "CustomerAddress")
    val address: CustomerAddressDto?,
)
