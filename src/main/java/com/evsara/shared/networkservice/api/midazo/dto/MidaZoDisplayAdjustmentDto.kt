/*
 * Holds one named display adjustment: a nullable name and amount from the Name and Amount keys,
 * printed by toString in that order.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MidaZoDisplayAdjustmentDto(
    @Json(name = "Name")    val name: String?,
    @Json(name = "Amount")  val amount: Double?
) {
    override fun toString(): String {
        return "MidaZoDisplayAdjustmentDto("  +
                "name=$name, " +
                "amount=$amount)"
    }
}
