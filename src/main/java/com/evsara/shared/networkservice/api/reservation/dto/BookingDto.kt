/*
 * Booking summary mapped to JSON through the @Json names. Every property is nullable, so a missing
 * key leaves that property null instead of failing the read.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingDto(
    @Json(name = "Id") val id: Int?,
    @Json(name = "MidaZoTeeDateTime") val dateTime: String?,
    @Json(name = "NumberOfPlayers") val numberOfPlayers: Int?,
    @Json(name = "TotalAmount") val totalAmount: Double?,
    @Json(name = "FacilityId") val facilityId: Int?,
    @Json(name = "FacilityName") val facilityName: String?,
    @Json(name = "CourseId") val courseId: Int?,
    @Json(name = "CourseName") val courseName: String?,
    @Json(name = "IsCancelled") val isCancelled: Boolean?,
)
