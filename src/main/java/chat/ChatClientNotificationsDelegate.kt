package chat

import chat.wrapper.ChatClientProvider
import com.google.firebase.messaging.RemoteMessage
import dispatchers.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Hands Firebase's pushes and token to the chat client. Stream Chat's own pushes (sent by
 * "stream.chat") are the chat client's, so the app does not post them as its own notifications; a
 * new token registers this device for chat pushes.
 */
@Singleton
class ChatClientNotificationsDelegate @Inject constructor(
    private val chatClientProvider: ChatClientProvider,
    private val dispatcherProvider: DispatcherProvider,
) {
    /** True when the message is Stream Chat's (handled by the chat client), false for the app's own. */
    fun handleMessage(remoteMessage: RemoteMessage): Boolean = remoteMessage.data["sender"] == STREAM_CHAT_SENDER

    /**
     * A new scope per token on IO. SupervisorJob keeps a failure from spreading, and any failure
     * is logged, not thrown.
     */
    fun handleToken(token: String) {
        CoroutineScope(SupervisorJob() + dispatcherProvider.io()).launch {
            // Before a chat host connects there is no chat client to register the device with.
            runCatching { chatClientProvider.addDevice(token) }
                .onFailure { AppLogger.log("Chat push token not registered: ${it.message}") }
        }
    }

    private companion object {
        /**
         * The exact value Stream Chat puts under the "sender" data key; any other value, or none,
         * is the app's own push.
         */
        const val STREAM_CHAT_SENDER = "stream.chat"
    }
}
