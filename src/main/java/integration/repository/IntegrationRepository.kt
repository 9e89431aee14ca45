package integration.repository

import app.chat.unread.MarketingLink
import app.chat.aggregate.ChatTarget
import com.evsara.admin.networkservice.integration.dto.SavePushNotificationTokenDto
import host.HostType
import share.SharePostRequest

/** The backend's integrations as the app uses them. */
interface IntegrationRepository {
    /** The host's unread chat messages, for the badge of Home's chat item. */
    suspend fun getChatCount(hostId: Int, hostType: HostType): Int

    /** Stops the backend sending chat pushes to this device's token. */
    suspend fun unregisterToken(token: String)

    /** The link that shares feed post [request] of the host [hostId]. */
    suspend fun sharePost(hostId: Int, hostType: HostType, request: SharePostRequest): String
    /** The facility's marketing links, of all its courses. */
    suspend fun getLinks(facilityId: Int): List<MarketingLink>
    /** The chat service token of the chat admin user that speaks for [target]. */
    suspend fun fetchChatUserId(target: ChatTarget): String

    /** Registers this device's push token for a host's chat. */
    suspend fun savePushNotificationToken(dto: SavePushNotificationTokenDto)
}
