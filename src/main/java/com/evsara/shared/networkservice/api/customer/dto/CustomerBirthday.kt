/*
 * Holds a birthday as separate nullable month, day and year numbers, keyed Month, Day and Year in
 * JSON.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerBirthday(
    @Json(name = "Month")
    val month: Int?,

    @Json(name = "Day")
    val day: Int?,

    @Json(name = "Year")
    val year: Int?
)
