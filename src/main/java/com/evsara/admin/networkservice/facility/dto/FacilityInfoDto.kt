/*
 * Describes one facility as read from JSON, with @Json linking each capitalised JSON key to a
 * property. Every property is nullable, so keys missing from the payload come back as null. The
 * nested lists reuse other DTOs, among them FacilityAggregatorDto for the Aggregators key.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evsara.shared.common.facility.dto.CourseDto

/**
 * generateAdapter = true tells Moshi's code generator to build a JsonAdapter for this class, like
 * FacilityAggregatorDtoJsonAdapter, so reflection is not needed.
 */
@JsonClass(generateAdapter = true)
data class FacilityInfoDto(
    @Json(name = "FacilityId") val id: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
    @Json(name = "BrasaVioEnabled") val brasaVioEnabled: Boolean?,
    @Json(name = "BrasaVioEnabledForReservation") val brasaVioEnabledForReservation: Boolean?,
    @Json(name = "BrasaVioLocations") val brasaVioLocations: List<BrasaVioLocationDto>?,
    @Json(name = "BrasaVioCollectedBys") val brasaVioCollectedBys: List<BrasaVioCollectedByDto>?,
    @Json(name = "Courses") val courses: List<CourseDto>?,
    @Json(name = "FacilitySearchName") val searchName: String?,
    @Json(name = "IANATimeZone") val timezone: String?,
    @Json(name = "BrasaVioName") val brasaVioName: String?,
    @Json(name = "Color") val color: String?,
    @Json(name = "Image") val image: String?,
    @Json(name = "GetStreamKey") val getStreamKey: String?,
    @Json(name = "FacilityChatLevel") val chatLevel: Int?,
    @Json(name = "DisableYards") val disableYards: Boolean?,
    @Json(name = "Aggregators") val aggregators: List<FacilityAggregatorDto>?,
)
