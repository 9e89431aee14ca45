/*
 * Holds the chat details state: either Empty, or Group or Chat, which both carry member view data,
 * an optional mute state and a leave permission.
 */
package chat.ui.state

import groupdetails.GroupDetailsState
import androidx.compose.runtime.internal.StabilityInferred
import app.chat.ui.ChatMemberViewData

sealed interface ChatState {

    @StabilityInferred(parameters = 1)
    object Empty : ChatState

    @StabilityInferred(parameters = 0)
    data class Group(
        val members: List<ChatMemberViewData>,
        val mute: GroupDetailsState?,
        val canLeave: Boolean,
        val canAdd: Boolean,
    ) : ChatState

    /**
     * Same fields as Group except canAdd.
     */
    @StabilityInferred(parameters = 0)
    data class Chat(
        val members: List<ChatMemberViewData>,
        val mute: GroupDetailsState?,
        val canLeave: Boolean,
    ) : ChatState
}
