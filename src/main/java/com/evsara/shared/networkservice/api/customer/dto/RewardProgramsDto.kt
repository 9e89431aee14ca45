/*
 * Holds the Programs list read from a JSON response; the list is nullable, so an absent or null
 * value is allowed.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.reservation.dto.BookingRewardProgramDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardProgramsDto(
    @Json(name = "Programs")
    val programs: List<BookingRewardProgramDto>?
)
