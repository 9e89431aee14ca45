/*
 * Connects the admin chat user built from the current course chat data. If a session already
 * exists for the same user id and stream key, that session is returned. Otherwise the client is
 * initialized and connected again, with output muted while a different session is replaced. After
 * each new connection, push token sync starts in a detached coroutine, so the caller does not wait
 * for it.
 */
package app.chat

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import chat.ChatHostFlowDataHolder
import chat.wrapper.ChatClientProvider
import com.evsara.admin.presentation.ui.app.AppActivity
import chattarget.ChatTargetFactory
import javax.inject.Inject
import course.CourseChatData
import integration.repository.IntegrationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.chat2.ChatUser
import app.chat2.ConnectedChatUser as ConnectedChat

class ConnectChatUserUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val integrationRepository: IntegrationRepository,
    private val chatClientProvider: ChatClientProvider,
    private val getChatAdminUserIdByTypeUseCase: GetChatAdminUserIdByTypeUseCase,
    private val syncAdminChatPushNotificationsTokenUseCase:SyncAdminChatPushNotificationsTokenUseCase,
    private val chatHostFlowDataHolder: ChatHostFlowDataHolder,
) {

    /**
     * Initializes the client with the course's stream key and an intent factory that opens
     * AppActivity. It then connects, passing a lambda that fetches the chat user id from the
     * integration repository, and finally starts token sync.
     */
    private suspend fun connectChat(chatUser: ChatUser): ConnectedChat {
        val courseChatData = chatHostFlowDataHolder.getCourseChatData()
        chatClientProvider.initialize(
            apiKey = courseChatData.getStreamKey,
            pushProviderName = "firebase_360",
            pushIntentFactory = { AppActivity.createIntent(context, it) }
        )
        val connectedChat = chatClientProvider.connect(chatUser) {
            integrationRepository.fetchChatUserId(ChatTargetFactory.create(courseChatData))
        }
        syncPushToken(courseChatData)
        return connectedChat
    }

    suspend operator fun invoke(): ConnectedChat {
        val chatData = chatHostFlowDataHolder.getCourseChatData()
        val newChatUser = mapToChatUser(chatData)
        val currentSession = chatClientProvider.getCurrentSession()
        if (currentSession != null) {
            val isCurrentSession = chatClientProvider.isConnectedAs(
                newChatUser.id,
                chatHostFlowDataHolder.getCourseChatData().getStreamKey
            )
            return if (isCurrentSession) {
                currentSession
            } else {
                // The client is muted before the switch and unmuted in finally, so unmuting
                // happens even when connectChat throws.
                chatClientProvider.setGlobalMuted(true)
                try {
                    connectChat(newChatUser)
                } finally {
                    chatClientProvider.setGlobalMuted(false)
                }
            }
        }
        // With no current session, the client connects directly without muting.
        return connectChat(newChatUser)
    }

    private fun syncPushToken(chatData: CourseChatData) {
        // The scope is not tied to the caller, so cancelling invoke does not stop the token sync.
        CoroutineScope(SupervisorJob()).launch {
            syncAdminChatPushNotificationsTokenUseCase.fetchPushTokenAndSync(chatData)
        }
    }

    /**
     * The id depends on the host type, while the name and image are copied from the chat data as
     * they are.
     */
    private fun mapToChatUser(chatData: CourseChatData): ChatUser {
        return ChatUser(
            id = getChatAdminUserIdByTypeUseCase.getChatAdminUserId(
                chatData.id,
                chatData.type
            ),
            name = chatData.name,
            imageUrl = chatData.image
        )
    }
}
