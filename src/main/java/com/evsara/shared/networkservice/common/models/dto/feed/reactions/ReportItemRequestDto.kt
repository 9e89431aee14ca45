/*
 * Request body for reporting an item: a reason code, optional text and the item's id, under
 * capitalised JSON keys.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportItemRequestDto(
  @Json(name = "Reason")
  val reason: Int,
  @Json(name = "Text")
  val text: String?,
  @Json(name = "ItemId")
  val itemId: Int,
)
