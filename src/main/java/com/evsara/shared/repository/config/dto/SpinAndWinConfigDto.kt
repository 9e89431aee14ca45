/*
 * Describes spin-and-win configuration parsed from JSON as a description and a list of values, and
 * every field is nullable, so absent keys become null.
 */
package com.evsara.shared.repository.config.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpinAndWinConfigDto(
    @Json(name = "description")
    val description: String?,
    @Json(name = "values")
    val values: List<Value>?
) {
    /**
     * One configured entry made of an amount, a type string and an integer weight, each read from
     * the key of the same name.
     */
    @JsonClass(generateAdapter = true)
    data class Value(
        @Json(name = "amount")
        val amount: Double?,
        @Json(name = "type")
        val type: String?,
        @Json(name = "weight")
        val weight: Int?
    )
}
