/*
 * Moshi model for an error response body. It holds an error number, a description and optional
 * validation details, with nested per-field validation entries and a few named error-number
 * constants.
 */
package com.evsara.shared.networkservice.common.models.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The last three constructor parameters default to null, which is why ErrorDtoJsonAdapter tracks
 * them with a bit mask.
 */
@JsonClass(generateAdapter = true)
data class ErrorDto(
    @Json(name = "Number") val number: Int?,
    @Json(name = "Description") val description: String?,
    @Json(name = "ValidationText") val validationText: String? = null,
    @Json(name = "ValidationErrors") val validationErrors: List<ValidationError>? = null,
    @Json(name = "Errors") val errors: Map<String, List<String>>? = null,
) {
    companion object {
        const val ERROR_NUMBER_NONE = -1
        const val ERROR_NUMBER_VALIDATION = 4
        const val ERROR_NUMBER_NOT_FOUND = 33
        const val ERROR_NUMBER_UNAUTHORIZED = 17
    }

    @JsonClass(generateAdapter = true)
    data class ValidationError(
        @Json(name = "FieldName") val fieldName: String?,
        @Json(name = "Messages") val messages: List<String>?,
    )
}
