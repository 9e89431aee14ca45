/*
 * Holds one nullable URL string under the JSON key Url.
 */
package com.evsara.shared.networkservice.common.models.dto.integration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShareUrlDto(
  @Json(name = "Url") public val url: String?
)
