/*
 * Defines the events for the chat member screen. Three of them carry an isLoading flag, and the
 * remove and report events also carry the member's id and name.
 */
package chat.members

sealed interface ChatMemberEvent {
    data object Idle : ChatMemberEvent

    data class LeaveConfirmation(val isLoading: Boolean) : ChatMemberEvent

    data class RemoveConfirmation(
        val id: String,
        val name: String,
        val isLoading: Boolean
    ) : ChatMemberEvent

    data class ReportConfirmation(
        val memberId: String,
        val name: String,
        val isLoading: Boolean
    ) : ChatMemberEvent

    data object LeftChat : ChatMemberEvent

    data object AddMember : ChatMemberEvent
}
