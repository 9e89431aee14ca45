package com.evsara.shared.presentation.ui.chat.main.state

/** The chat inbox: Loading until the chat user is connected, then Loaded shows the channels. */
sealed interface ChatMainViewState {
    object Loading : ChatMainViewState
    /**
     * Loaded carries no channel data itself.
     */
    object Loaded : ChatMainViewState
}
