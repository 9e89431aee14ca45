package com.evsara.admin.presentation.ui.chat.chatchooser

sealed interface ChatChooserState {
    data object Loading : ChatChooserState
    /**
     * Content is open so that Empty can extend it. A check for Content also matches Empty.
     */
    open class Content(val items: List<ChatItem>) : ChatChooserState

    /** No chat to choose: content without items (an empty grid). */
    data object Empty : Content(emptyList())
}

sealed interface ChatChooserEvent {
    /**
     * Idle is the resting value that acknowledgeEvent restores.
     */
    data object Idle : ChatChooserEvent
    /** A chat was chosen: the chooser closes and the chat screens use that chat. */
    data object Close : ChatChooserEvent
}
