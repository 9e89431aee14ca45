/*
 * Sealed item states, each carrying a title: a private-message customer search, a group customer
 * search that also holds selected ids, selected members and a button flag, and a group-name form
 * listing members.
 */
package chat.model

import app.chat.ui.ChatMemberViewData
import customer.views.CustomerViewData

sealed interface GroupItem {

    data class PrivateMessage(
        val title: String,
        val searchQuery: String,
        val customers: List<CustomerViewData>,
        val noResults: Boolean
    ) : GroupItem

    data class Group(
        val title: String,
        val searchQuery: String,
        val customers: List<CustomerViewData>,
        val noResults: Boolean,
        val selectedCustomerIds: List<Int>,
        val selectedMembers: List<ChatMemberViewData>,
        val isButtonEnabled: Boolean
    ) : GroupItem

    /**
     * The name defaults to empty, so this state can be built from the title, members and button
     * flag alone.
     */
    data class GroupName(
        val title: String,
        val name: String = "",
        val members: List<CustomerViewData>,
        val isButtonEnabled: Boolean
    ) : GroupItem
}
