package chat.addmember.model

import app.chat2.ChatUser

/** One-off events of the add-member dialog; Acknowledge is the idle value. */
sealed interface AddChatMemberEvent {
    /**
     * Carries nothing; the dialog returns to it after the other events.
     */
    object Acknowledge : AddChatMemberEvent
    object Searching : AddChatMemberEvent
    data class CustomerUnavailable(val name: String) : AddChatMemberEvent
    data class MembersAdded(val members: List<ChatUser>) : AddChatMemberEvent
}
