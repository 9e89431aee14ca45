/*
 * Request body for accepting a reservation invite; every field except FacilityId is non-null, and
 * UserDate is sent as a string.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptReservationInviteRequestDto(
    @Json(name = "BuddyId") val buddyId: Int,
    @Json(name = "Guid") val guid: String,
    @Json(name = "IsNewCustomer") val isNewCustomer: Boolean,
    @Json(name = "UserDate") val userDate: String,
    @Json(name = "ReservationId") val reservationId: Int,
    @Json(name = "FacilityId") val facilityId: Int?
)
