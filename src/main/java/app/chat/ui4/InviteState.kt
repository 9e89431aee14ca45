/*
 * Lists the invite outcomes as variants; each carries only what its case needs, such as the added
 * members or a name.
 */
package app.chat.ui4

import app.chat2.ChatUser

sealed interface InviteState {
    data object Idle : InviteState
    data class MembersAdded(val members: List<ChatUser>) : InviteState
    data class ChatUnavailable(val name: String) : InviteState
    data class AdminChatUnavailable(val name: String) : InviteState
    data object InviteBuddy : InviteState
}
