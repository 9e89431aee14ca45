package com.evsara.shared.networkservice.common.models.dto.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response carrying the user's chat token.
 *
 * @property token The token, if one was returned.
 */
@JsonClass(generateAdapter = true)
data class ChatUserTokenDto(
    @Json(name = "Token") val token: String?,
)
