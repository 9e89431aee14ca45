package com.evsara.shared.networkservice.common.models.dto.integration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A facility's marketing links (AdminIntegration/GetLinks): one per course and link type. */
@JsonClass(generateAdapter = true)
public data class MarketingLinksDto(
  @Json(name = "Links") public val links: List<MarketingLinkDto>?
)

/** Type is the backend's LinkType id; missing fields decode to null. */
@JsonClass(generateAdapter = true)
public data class MarketingLinkDto(
  @Json(name = "CourseId") public val courseId: Int?,
  @Json(name = "Type") public val type: Int?,
  @Json(name = "Url") public val url: String?
)
