/*
 * Holds a customer search result: an optional customer list plus optional yard information, both
 * mapped from capitalised JSON keys.
 */
package com.evsara.shared.networkservice.common.models.dto.customer

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves SearchCustomersDtoJsonAdapter by name for this class.
 */
@JsonClass(generateAdapter = true)
data class SearchCustomersDto(
    @Json(name = "Customers") val customers: List<CustomerDto>?,
    @Json(name = "YardsInfo") val yardsInfo: YardsInfoDto?
)
