/*
 * Carries an optional id and name under the JSON keys "Id" and "Name", the same shape as the
 * collected-by DTO.
 */
package com.evsara.admin.networkservice.facility.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BrasaVioLocationDto(
  @Json(name = "Id")
  public val id: Int?,
  @Json(name = "Name")
  public val name: String?,
)
