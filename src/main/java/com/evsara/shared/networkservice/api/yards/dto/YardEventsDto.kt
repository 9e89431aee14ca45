/*
 * Wraps the list under "YardEvents"; a missing key gives null, not an empty list.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YardEventsDto(
    @param:Json(name = "YardEvents") val yardEvents: List<YardEventDto>?
)
