/*
 * Sample data for previewing the chat details screen in each ChatState: empty, a 1:1 chat that
 * can't be left, and a group that can be left and added to, all sharing one two-member list.
 */
package app.chatdetails

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.chat.ui.ChatMemberViewData
import chat.ui.state.ChatState
import groupdetails.GroupDetailsState

/** The details screen's states for its preview: loading, a 1:1 chat, a group. */
class ChatStatePreviewProvider : PreviewParameterProvider<ChatState> {
    private val members = listOf(
        ChatMemberViewData("0", "John Doe", "", false),
        ChatMemberViewData("1", "Steve Jobs", "", true),
    )

    override val values = sequenceOf(
        ChatState.Empty,
        ChatState.Chat(members, GroupDetailsState(false), canLeave = false),
        ChatState.Group(members, GroupDetailsState(true), canLeave = true, canAdd = true),
    )
}
