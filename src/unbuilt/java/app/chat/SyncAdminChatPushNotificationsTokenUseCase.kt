package app.chat

import chat.wrapper.ChatClientProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.evsara.admin.networkservice.integration.dto.SavePushNotificationTokenDto
import di.support.InjectableMember
import chatdata.CourseChatData
import crash.CrashReporter
import integration.repository.IntegrationRepository
import hosttype.HostType
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SyncAdminChatPushNotificationsTokenUseCase @InjectableMember constructor(
    private val chatClientProvider: ChatClientProvider,
    private val integrationRepository: IntegrationRepository,
) {
    private fun buildSavePushNotificationTokenDto(
        token: String,
        chatData: CourseChatData,
    ) = when (chatData) {
        is CourseChatData.Resolved -> SavePushNotificationTokenDto(
            pushNotificationToken = token,
            facilityId = chatData.getFacilityId(),
            aggregatorId = chatData.aggregatorId
        )
        is CourseChatData.Unresolved -> when (chatData.getHostType()) {
            HostType.FACILITY -> SavePushNotificationTokenDto(
                pushNotificationToken = token,
                facilityId = chatData.getFacilityId(),
                aggregatorId = null
            )
            else -> SavePushNotificationTokenDto(
                pushNotificationToken = token,
                facilityId = null,
                aggregatorId = chatData.getFacilityId()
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
