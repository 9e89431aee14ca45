/*
 * Describes one facility record as it is decoded from JSON with Moshi, by mapping each upper-case
 * JSON key onto a Kotlin property through its @Json name. Nested objects and lists are decoded
 * through their own DTO types, and courses reuse a shared CourseDto. Every property is nullable,
 * so an explicit JSON null decodes to null and callers must handle null for any field.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.evsara.shared.common.facility.dto.CourseDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacilityDto(
    @Json(name = "FacilityId") val id: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
    @Json(name = "PhoneNumber") val phoneNumber: String?,
    @Json(name = "Address") val address: AddressDto?,
    @Json(name = "AssetsVersion") val assetsVersion: Int?,
    @Json(name = "BrasaVioEnabled") val brasaVioEnabled: Boolean?,
    @Json(name = "BrasaVioEnabledForReservation") val brasaVioEnabledForReservation: Boolean?,
    @Json(name = "HasRewardsProgram") val hasRewardsProgram: Boolean?,
    @Json(name = "Courses") val courses: List<CourseDto>?,
    @Json(name = "FacilitySearchName") val searchName: String?,
    @Json(name = "MapURL") val mapUrl: String?,
    @Json(name = "CourseImageURLs") val courseImageUrls: List<String>?,
    @Json(name = "HasPromote") val hasPromote: Boolean?,
    @Json(name = "CustomerSupportEmail") val customerSupportEmail: String?,
    @Json(name = "IANATimeZone") val timezone: String?,
    @Json(name = "DrivingRanges") val drivingRanges: List<SolriNoDto>?,
    @Json(name = "ApplicationTrackingType") val appTrackingType: Int?,
    @Json(name = "HasGPS") val hasGPS: Int?,
    @Json(name = "BrasaVioName") val brasaVioName: String?,
    @Json(name = "Color") val color: String?,
    @Json(name = "HasNewVersion") val hasNewVersion: Boolean?,
    @Json(name = "BrasaVioDescription") val brasaVioDescription: String?,
    @Json(name = "BrasaVioDoesNotUsePaymentRequest") val brasaVioDoesNotUsePaymentRequest: Boolean?,
    @Json(name = "Image") val image: String?,
    @Json(name = "FacilityChatLevel") val chatLevel: Int?,
    @Json(name = "DisableYards") val disableYards: Boolean?,
    @Json(name = "MinHour") val minHour: Int?,
    @Json(name = "MaxHour") val maxHour: Int?,
    @Json(name = "MinPrice") val minPrice: Double?,
    @Json(name = "HasMembershipProgram") val hasMembershipProgram: Boolean?,
    @Json(name = "GenericFeeds") val genericFeeds: List<GenericFeedDto>?,
    @Json(name = "AndroidAdmobKey") val adMobKey: String?

) {
}
