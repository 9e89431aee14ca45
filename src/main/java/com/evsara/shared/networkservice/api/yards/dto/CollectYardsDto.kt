/*
 * Response wrapper whose YardsInfoDto, read from key "YardsInfo", may be null.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectYardsDto(
    @Json(name = "YardsInfo") val info: YardsInfoDto?
)
