package integration.repository

import app.chat.unread.MarketingLink
import app.result2.process
import app.result2.processNullable
import com.evsara.shared.networkservice.common.models.dto.chat.ChatTokenRequestDto
import com.evsara.shared.networkservice.common.models.dto.integration.GenerateFeedShareUrlRequestDto
import feed.LinkType
import app.chat.aggregate.ChatTarget
import com.evsara.admin.networkservice.integration.dto.SavePushNotificationTokenDto
import host.HostType
import share.SharePostRequest
import integration.IntegrationService
import javax.inject.Inject

/** The backend's integrations: the chat badge count and the push token's unregistration. */
class IntegrationRepositoryImplementation @Inject constructor(
    private val integrationService: IntegrationService,
) : IntegrationRepository {

    /** The host is sent as entity id and type, the pair the chat token call uses (type: the HostType's position). */
    override suspend fun getChatCount(hostId: Int, hostType: HostType): Int =
        integrationService.getChatUnreadCount(ChatTokenRequestDto(hostId, hostType.ordinal)).process()

    /**
     * processNullable is used because the answer carries nothing to return.
     */
    override suspend fun unregisterToken(token: String) {
        integrationService.unregisterPushNotificationToken(mapOf("PushNotificationToken" to token)).processNullable()
    }

    /** The backend makes share links on the facility route; a link it can't make fails the call. */
    override suspend fun sharePost(hostId: Int, hostType: HostType, request: SharePostRequest): String =
        integrationService.generateFeedShareUrl(
            hostId,
            GenerateFeedShareUrlRequestDto(request.feedItemId, request.title, request.imageUrl, request.description),
        ).process().url ?: throw IllegalStateException("Couldn't parse the share url")
    /** A link without its url is left out; an unknown type id reads as [LinkType.UNKNOWN]. */
    override suspend fun getLinks(facilityId: Int): List<MarketingLink> =
        integrationService.getLinks(facilityId).process().links.orEmpty()
            .mapNotNull { dto -> dto.url?.let { MarketingLink(LinkType.fromValue(dto.type), it) } }
    /** A course within an aggregator speaks as the course; the entity type is the HostType's position. */
    override suspend fun fetchChatUserId(target: ChatTarget): String {
        // Any target that isn't an aggregator speaks as a facility. The ordinal is sent as the
        // entity type (FACILITY 0, AGGREGATOR 1), so reordering HostType changes what is sent.
        val type = if (target is ChatTarget.Aggregator) HostType.AGGREGATOR else HostType.FACILITY
        return integrationService.getChatUserToken(ChatTokenRequestDto(target.chatUserId, type.ordinal)).process().token
            ?: error("No chat token for $target")
    }

    override suspend fun savePushNotificationToken(dto: SavePushNotificationTokenDto) {
        // Keys are the names the backend reads. The facility and aggregator ids go in as the dto
        // holds them, null included.
        integrationService.savePushNotificationToken(
            mapOf("PushNotificationToken" to dto.pushNotificationToken, "FacilityId" to dto.facilityId, "AggregatorId" to dto.aggregatorId)
        ).processNullable()
    }
}
