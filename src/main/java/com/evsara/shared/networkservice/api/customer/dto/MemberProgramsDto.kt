/*
 * Wraps the list of member programs found under the MemberPrograms JSON key.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberProgramsDto(
    @Json(name = "MemberPrograms") val memberPrograms: List<MemberProgramDto>?,
)
