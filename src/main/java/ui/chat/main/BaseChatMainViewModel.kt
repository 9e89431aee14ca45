/*
 * Drives the chat main screen from the lifecycle: on start it awaits a chat connection from the
 * subclass and moves the view state from Loading to Loaded, then waits for the first channel count
 * and passes it, with the session's unread flag, to the subclass. On stop it clears the client's
 * global mute.
 */
package ui.chat.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.chat2.ConnectedChatUser as ConnectedChat
import viewmodel.BaseSharedViewModel
import chat.wrapper.ChatClientProvider
import com.evsara.shared.presentation.ui.chat.main.state.ChatMainViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

abstract class BaseChatMainViewModel(
    private val chatClientProvider: ChatClientProvider
) : BaseSharedViewModel() {

    private val viewStateFlow = MutableStateFlow<ChatMainViewState>(ChatMainViewState.Loading)
    /**
     * replay = 1 keeps the last count, so a count emitted before onStart's collector subscribes is
     * still delivered.
     */
    private val channelsLoaded = MutableSharedFlow<Int>(replay = 1)

    val viewState: StateFlow<ChatMainViewState> get() = viewStateFlow

    private fun connectChat() {
        runSafely {
            val connectedChat = awaitConnection()
            // A null connection throws here, before Loaded is emitted, so the view state stays
            // Loading.
            connectedChat ?: error("Unable to connect to chat")
            viewStateFlow.emit(ChatMainViewState.Loaded)
        }
    }

    private fun disconnectChat() {
        runSafely(scope = getCoroutineScope()) {
            chatClientProvider.setGlobalMuted(false)
        }
    }

    abstract suspend fun awaitConnection(): ConnectedChat?

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        disconnectChat()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        connectChat()
        owner.lifecycleScope.launch {
            // Only the first count is used per start. Because of replay, a later onStart receives
            // the last count again, even without a new emit.
            channelsLoaded.take(1).collect { count ->
                chatClientProvider.getCurrentSession()?.let {
                    updateUnreadState(it.unreadMessages > 0, count)
                }
            }
        }
    }

    fun onChannelsLoaded(count: Int) {
        viewModelScope.launch {
            channelsLoaded.emit(count)
        }
    }

    abstract fun updateUnreadState(hasUnreadMessages: Boolean, channelCount: Int)

}
