package app.chat

import chat.wrapper.ChatClientProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.evsara.admin.networkservice.integration.dto.SavePushNotificationTokenDto
import javax.inject.Inject
import course.CourseChatData
import crash.CrashReporter
import integration.repository.IntegrationRepository
import host.HostType
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SyncAdminChatPushNotificationsTokenUseCase @Inject constructor(
    private val chatClientProvider: ChatClientProvider,
    private val integrationRepository: IntegrationRepository,
) {
    private fun buildSavePushNotificationTokenDto(
        token: String,
        chatData: CourseChatData,
    ) = when (chatData) {
        is CourseChatData.CourseInAggregator -> SavePushNotificationTokenDto(
            pushNotificationToken = token,
            facilityId = chatData.id,
            aggregatorId = chatData.chatHostId
        )
        is CourseChatData.Regular -> when (chatData.type) {
            HostType.FACILITY -> SavePushNotificationTokenDto(
                pushNotificationToken = token,
                facilityId = chatData.id,
                aggregatorId = null
            )
            else -> SavePushNotificationTokenDto(
                pushNotificationToken = token,
                facilityId = null,
                aggregatorId = chatData.id
            )
        }
    }

    /**
     * Token retrieval is asynchronous. A failure is only logged, and registration runs only on
     * success.
     */
    fun fetchPushTokenAndSync(courseChatData: CourseChatData) {
        FirebaseMessaging.getInstance().token
            .addOnFailureListener { AppLogger.logException(it) }
            .addOnSuccessListener { token -> registerTokenForChat(token , courseChatData) }
    }

    private fun registerTokenForChat(token: String, chatData: CourseChatData) {
        CoroutineScope(SupervisorJob()).launch {
            // The device is removed from the chat client before the token is saved. If that
            // removal throws, the save is skipped and the error is logged and recorded, not
            // rethrown.
            runCatching {
                chatClientProvider.removeDevice(token)
                val tokenDto = buildSavePushNotificationTokenDto(token, chatData)
                integrationRepository.savePushNotificationToken(tokenDto)
            }.onFailure {
                AppLogger.logException(it)
                CrashReporter.getInstance().recordException(it)
            }
        }
    }
}
