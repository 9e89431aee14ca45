package com.evsara.admin.presentation.ui.chat.main

import analytics.events.AnalyticsEvent
import app.chat.ConnectChatUserUseCase
import app.chat2.ConnectedChatUser
import chat.wrapper.ChatClientProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.chat.main.BaseChatMainViewModel

/** The chat inbox: connects the chat admin user of the host Home opened, then reports the inbox it shows. */
@HiltViewModel
class ChatMainViewModel @Inject constructor(
    private val connectChatUserUseCase: ConnectChatUserUseCase,
    chatClientProvider: ChatClientProvider,
) : BaseChatMainViewModel(chatClientProvider) {

    /**
     * This suspends until the chat user is connected.
     */
    override suspend fun awaitConnection(): ConnectedChatUser = connectChatUserUseCase()

    /**
     * Each call sends one analytics event with the unread flag and the channel count.
     */
    override fun updateUnreadState(hasUnreadMessages: Boolean, channelCount: Int) {
        trackEvent(AnalyticsEvent.Chat.Main(hasNotifications = hasUnreadMessages, noOfConversations = channelCount))
    }
}
