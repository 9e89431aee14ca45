/*
 * Chat screen states: loading, search loading, idle, contacting the course, inviting a buddy, a
 * channel id to open, or an unavailable chat or host chat named by the string.
 */
package app.chat.ui

sealed interface ChatState {

    data object Loading : ChatState
    data object SearchLoading : ChatState
    data object Idle : ChatState
    data object ContactCourse : ChatState
    data object InviteBuddy : ChatState
    data class ToMessages(val channelId: String) : ChatState
    data class ChatUnavailable(val name: String) : ChatState
    data class HostChatUnavailable(val name: String) : ChatState
}
