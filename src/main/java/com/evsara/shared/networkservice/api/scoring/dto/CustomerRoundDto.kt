/*
 * Holds one customer round as read from JSON, mapping each capitalised JSON key to a property,
 * such as TrendingScore to projectedScore and TotalHolsRecorded to totalHolesRecorded. HoleScores
 * is read as a list of HoleScoreDto.
 */
package com.evsara.shared.networkservice.api.scoring.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key that is absent or null gives null instead of failing the
 * whole read.
 */
@JsonClass(generateAdapter = true)
data class CustomerRoundDto(
    @Json(name = "RoundId") val id: Int?,
    @Json(name = "FacilityId") val facilityId: Int?,
    @Json(name = "FacilityName") val facilityName: String?,
    @Json(name = "Image") val facilityImage: String?,
    @Json(name = "CourseId") val courseId: Int?,
    @Json(name = "TeeBoxId") val teeBoxId: Int?,
    @Json(name = "CreateDateTime") val createDateTime: String?,
    @Json(name = "TeeDateTime") val teeDateTime: String?,
    @Json(name = "TargetScore") val targetScore: Int?,
    @Json(name = "TotalScore") val totalScore: Int?,
    @Json(name = "TrendingScore") val projectedScore: Int?,
    @Json(name = "TotalComputedScore") val totalComputedScore: Int?,
    @Json(name = "TotalHolesPlayed") val totalHolesPlayed: Int?,
    @Json(name = "TotalHolsRecorded") val totalHolesRecorded: Int?,
    @Json(name = "TeeName") val teeName: String?,
    @Json(name = "CourseName") val courseName: String?,
    @Json(name = "Par") val par: Int?,
    @Json(name = "Status") val status: String?,
    @Json(name = "HoleScores") val holeScores: List<HoleScoreDto>?,
)
