/*
 * Models the member screen as loading, group or chat. Group adds a canAdd flag on top of the
 * members, mute state and canLeave that Chat also holds.
 */
package chat.members

import app.chat.ui.ChatMemberViewData

sealed interface ChatState {
    data object Loading : ChatState

    data class Group(
        val members: List<ChatMemberViewData>,
        val mute: GroupDetailsState?,
        val canLeave: Boolean,
        val canAdd: Boolean
    ) : ChatState

    data class Chat(
        val members: List<ChatMemberViewData>,
        val mute: GroupDetailsState?,
        val canLeave: Boolean
    ) : ChatState
}
