package com.evsara.shared.networkservice.common.models.dto.integration

import json.Json
import json.JsonClass

/**
 * A missing or null Url decodes to null and does not fail.
 */
@JsonClass(generateAdapter = true)
public data class ShareUrlDto(
  @Json(name = "Url") public val url: String?
)
