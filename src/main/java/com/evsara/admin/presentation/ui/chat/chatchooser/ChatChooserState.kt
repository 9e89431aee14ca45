package com.evsara.admin.presentation.ui.chat.chatchooser

sealed interface ChatChooserState {
    data object Loading : ChatChooserState
    data class Content(val items: List<ChatItem>) : ChatChooserState
    data object Empty : ChatChooserState
}

sealed interface ChatChooserEvent {
    data object Idle : ChatChooserEvent
    /** A chat was chosen: the chooser closes and the chat screens use that chat. */
    data object Close : ChatChooserEvent
}
