/*
 * Carries one score record for a feed item as nullable strings, integers and two decimals, Slope
 * and Rating, each mapped by @Json to a capitalised JSON key. JSON key matching is case sensitive,
 * and TeeboxPar and TeeboxId use a lowercase b while TeeBox does not.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedItemScoreDto(
    @Json(name = "MidaZo")
    public val midaZo: String?,
    @Json(name = "Score")
    public val score: Int?,
    @Json(name = "TeeBox")
    public val teeBox: String?,
    @Json(name = "Holes")
    public val holes: Int?,
    @Json(name = "Par")
    public val par: Int?,
    @Json(name = "TargetScore")
    public val targetScore: Int?,
    @Json(name = "CourseName")
    public val courseName: String?,
    @Json(name = "CourseId")
    public val courseId: Int?,
    @Json(name = "TotalYards")
    public val totalYards: Int?,
    @Json(name = "TeeboxPar")
    public val teeBoxPar: Int?,
    @Json(name = "Slope")
    public val slope: Double?,
    @Json(name = "Rating")
    public val rating: Double?,
    @Json(name = "TeeboxId")
    public val teeBoxId: Int?
)
