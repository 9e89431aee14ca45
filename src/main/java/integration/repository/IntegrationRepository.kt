package integration.repository

import app.chat.unread.MarketingLink
import host.HostType

/** The backend's integrations as the app uses them. */
interface IntegrationRepository {
    /** The host's unread chat messages, for the badge of Home's chat item. */
    suspend fun getChatCount(hostId: Int, hostType: HostType): Int

    /** Stops the backend sending chat pushes to this device's token. */
    suspend fun unregisterToken(token: String)

    /** The facility's marketing links, of all its courses. */
    suspend fun getLinks(facilityId: Int): List<MarketingLink>
}
