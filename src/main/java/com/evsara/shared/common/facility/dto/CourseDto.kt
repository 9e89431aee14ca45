/*
 * Moshi-mapped shape of one course record, with each property bound to the capitalised JSON key in
 * its annotation.
 */
package com.evsara.shared.common.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an absent key yields null, and hasGPS arrives as an Int rather than
 * a Boolean.
 */
@JsonClass(generateAdapter = true)
data class CourseDto(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "MaxReservationsPerGroup")
    val maxReservationPerGroup: Int?,
    @Json(name = "Par")
    val par: Int?,
    @Json(name = "Yards")
    val yards: Int?,
    @Json(name = "Slope")
    val slope: Double?,
    @Json(name = "Rating")
    val rating: Double?,
    @Json(name = "HasGPS")
    val hasGPS: Int?
)
