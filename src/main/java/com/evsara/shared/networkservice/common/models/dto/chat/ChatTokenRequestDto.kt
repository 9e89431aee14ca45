package com.evsara.shared.networkservice.common.models.dto.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body identifying the entity for which a chat token is requested.
 *
 * @property entityId Id of the entity.
 * @property entityType Numeric type of the entity.
 */
@JsonClass(generateAdapter = true)
data class ChatTokenRequestDto(
    @Json(name = "entityId") val entityId: Int,
    @Json(name = "entityType") val entityType: Int,
)
