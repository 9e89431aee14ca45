/*
 * Holds the values parsed from a JSON object with ten optional keys, each of which may be null;
 * the key Guid fills buddyGuid, and every other key is its property name capitalized.
 */
package com.evsara.shared.presentation.ui.app.deeplink.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchRawData(
    @Json(name = "UrlType") val urlType: Int?,
    @Json(name = "Code") val code: String?,
    @Json(name = "ResetPasswordId") val resetPasswordId: String?,
    @Json(name = "EmailAddress") val emailAddress: String?,
    @Json(name = "FeedItemId") val feedItemId: Int?,
    @Json(name = "MarketingLinkType") val marketingLinkType: Int?,
    @Json(name = "BuddyId") val buddyId: Int?,
    @Json(name = "Guid") val buddyGuid: String?,
    @Json(name = "ReservationId") val reservationId: Int?,
    @Json(name = "FacilityId") val facilityId: Int?,
)
