package chat.addmember.model

import app.chat.ui4.AddChatMemberViewData

/**
 * Loading shows the empty sheet; Loaded carries what it draws.
 */
sealed interface AddChatMemberUiState {
    /** Before the search field has its first state: the sheet shows, empty. */
    object Loading : AddChatMemberUiState

    data class Loaded(val data: AddChatMemberViewData) : AddChatMemberUiState
}
