package integration.repository

import app.result2.process
import app.result2.processNullable
import com.evsara.shared.networkservice.common.models.dto.chat.ChatTokenRequestDto
import app.chat.aggregate.ChatTarget
import com.evsara.admin.networkservice.integration.dto.SavePushNotificationTokenDto
import host.HostType
import integration.IntegrationService
import javax.inject.Inject

/** The backend's integrations: the chat badge count and the push token's unregistration. */
class IntegrationRepositoryImplementation @Inject constructor(
    private val integrationService: IntegrationService,
) : IntegrationRepository {

    /** The host is sent as entity id and type, the pair the chat token call uses (type: the HostType's position). */
    override suspend fun getChatCount(hostId: Int, hostType: HostType): Int =
        integrationService.getChatUnreadCount(ChatTokenRequestDto(hostId, hostType.ordinal)).process()

    override suspend fun unregisterToken(token: String) {
        integrationService.unregisterPushNotificationToken(mapOf("PushNotificationToken" to token)).processNullable()
    }

    /** A course within an aggregator speaks as the course; the entity type is the HostType's position. */
    override suspend fun fetchChatUserId(target: ChatTarget): String {
        val type = if (target is ChatTarget.Aggregator) HostType.AGGREGATOR else HostType.FACILITY
        return integrationService.getChatUserToken(ChatTokenRequestDto(target.chatUserId, type.ordinal)).process().token
            ?: error("No chat token for $target")
    }

    override suspend fun savePushNotificationToken(dto: SavePushNotificationTokenDto) {
        integrationService.savePushNotificationToken(
            mapOf("PushNotificationToken" to dto.pushNotificationToken, "FacilityId" to dto.facilityId, "AggregatorId" to dto.aggregatorId)
        ).processNullable()
    }
}
