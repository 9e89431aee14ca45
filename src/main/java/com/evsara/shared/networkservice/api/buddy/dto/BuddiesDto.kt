/*
 * Wraps a list of CustomerDto under the JSON key Buddies; the list itself may be null.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BuddiesDto(
    @Json(name = "Buddies")
    val buddies: List<CustomerDto>?,
)
