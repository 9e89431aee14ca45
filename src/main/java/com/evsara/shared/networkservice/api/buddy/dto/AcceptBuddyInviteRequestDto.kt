/*
 * Holds four required values, a buddy id, a guid, a new-customer flag and a user date string, each
 * mapped to a capitalized JSON key.
 */
package com.evsara.shared.networkservice.api.buddy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AcceptBuddyInviteRequestDto(
    @Json(name = "BuddyId")
    val buddyId: Int,
    @Json(name = "Guid")
    val guid: String,
    @Json(name = "IsNewCustomer")
    val isNewCustomer: Boolean,
    @Json(name = "UserDate")
    val userDate: String,
)
