/*
 * Wraps an optional nested Info object under the JSON key "FeedInfo"; Info holds an id, a name, a
 * time zone and an image string exposed as logo.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedInfoDto(
  @Json(name = "FeedInfo")
  public val info: Info?,
) {
  @JsonClass(generateAdapter = true)
  public data class Info(
    @Json(name = "Id")
    public val id: Int?,
    @Json(name = "Name")
    public val name: String?,
    @Json(name = "IANATimeZone")
    public val timezone: String?,
    @Json(name = "Image")
    public val logo: String?,
  )
}
