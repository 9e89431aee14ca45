/*
 * Wraps the optional customer record found under the response's Customer key.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInfoResponseDto(
    @Json(name = "Customer")
    val customerInfo: CustomerInfoDto?,
)
