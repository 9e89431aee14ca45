/*
 * Builds the network request for sending a gift from session info.
 */
package app.brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.SendGiftRequestDto
import brasavio.SessionInfo

fun SessionInfo.toSendGiftRequestDto() = SendGiftRequestDto(amount,this.buddyId, message)
