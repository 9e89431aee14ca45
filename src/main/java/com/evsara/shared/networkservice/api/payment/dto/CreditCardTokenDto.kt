/*
 * Models a card token payload: a type string plus a nested data object that carries an id, with
 * every field nullable.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardTokenDto(
        @Json(name = "type")
        val type: String?,

        @Json(name = "data")
        val data: DataDto?
) {
    @JsonClass(generateAdapter = true)
    data class DataDto(
            @Json(name = "id")
            val id: String?
    )
}
