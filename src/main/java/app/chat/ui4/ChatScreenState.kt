/*
 * Models the chat screen as loading, or as member data plus an optional host user and flags.
 */
package app.chat.ui4

import customer.views.CustomerViewData

sealed interface ChatScreenState {

    data object Loading : ChatScreenState

    data class Data(
        val data: AddChatMemberViewData,
        val hostChatUser: CustomerViewData?,
        val isHostSelected: Boolean,
        val hasBuddies: Boolean
    ) : ChatScreenState
}
