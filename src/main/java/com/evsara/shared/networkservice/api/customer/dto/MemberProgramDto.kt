/*
 * Describes one member program: a numeric id, a name, a member code and number, and start and end
 * dates kept as raw strings, all nullable and bound to PascalCase JSON keys.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberProgramDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "MemberCode") val memberCode: String?,
    @Json(name = "MemberNumber") val memberNumber: String?,
    @Json(name = "StartDate") val startDate: String?,
    @Json(name = "EndDate") val endDate: String?
)
