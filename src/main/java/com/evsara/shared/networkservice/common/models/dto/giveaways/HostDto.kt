/*
 * Holds a giveaway host's name, image URL, entity id and entity type, all nullable, under
 * capitalized JSON keys.
 */
package com.evsara.shared.networkservice.common.models.dto.giveaways

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HostDto(
  @Json(name = "Name") public val name: String?,
  @Json(name = "ImageUrl") public val imageUrl: String?,
  @Json(name = "EntityId") public val entityId: Int?,
  @Json(name = "EntityType") public val entityType: Int?
)
