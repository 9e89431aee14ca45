/*
 * Maps a ChatTokenRequest to its DTO, passing entityId then entityType.
 */
package app.chat.mapper

import chat.ChatTokenRequest
import com.evsara.shared.networkservice.common.models.dto.chat.ChatTokenRequestDto

fun ChatTokenRequest.toChatTokenRequestDto() = ChatTokenRequestDto(entityId, entityType)
