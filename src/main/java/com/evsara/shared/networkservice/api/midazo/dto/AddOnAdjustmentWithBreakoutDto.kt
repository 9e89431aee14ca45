/*
 * Holds one add-on adjustment read from JSON with capitalised keys; every field is nullable, so an
 * absent key just leaves its value null.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOnAdjustmentWithBreakoutDto(
    @Json(name = "Name")
    val name: String?,

    @Json(name = "Total")
    val total: Double?,

    @Json(name = "BreakOut")
    val breakOut: String?,

    @Json(name = "Quantity")
    val quantity: Int?,

    @Json(name = "Price")
    val price: Double?
)
