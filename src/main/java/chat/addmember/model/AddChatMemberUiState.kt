package chat.addmember.model

import app.chat.ui4.AddChatMemberViewData

sealed interface AddChatMemberUiState {
    data class Loaded(val data: AddChatMemberViewData) : AddChatMemberUiState
}
