/*
 * Sealed set of UI states for starting a chat: Group holds a customer search plus the current
 * selection, GroupName holds the name being typed for the chosen members, and PrivateMessage holds
 * a search for a single contact.
 */
package app.chat.ui

import customer.views.CustomerViewData

sealed interface ChatGroupState {

    data class Group(
        val title: String,
        val searchQuery: String,
        val hostChatUser: CustomerViewData?,
        val customers: List<CustomerViewData>,
        val hasBuddies: Boolean,
        val noResults: Boolean,
        val selectedCustomerIds: List<Int>,
        val selectedMembers: List<ChatMemberViewData>,
        val isButtonEnabled: Boolean
    ) : ChatGroupState

    /**
     * name defaults to empty, so a new GroupName starts blank.
     */
    data class GroupName(
        val title: String,
        val name: String = "",
        val members: List<CustomerViewData>,
        val isButtonEnabled: Boolean
    ) : ChatGroupState

    data class PrivateMessage(
        val title: String,
        val searchQuery: String,
        val hostChatUser: CustomerViewData?,
        val canContactCourse: Boolean,
        val customers: List<CustomerViewData>,
        val hasBuddies: Boolean,
        val noResults: Boolean,
    ) : ChatGroupState
}
