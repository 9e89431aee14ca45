package analytics

import app.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.first
import session.SessionDataStore
import javax.inject.Inject

/**
 * Tells analytics who is using the app: the host (facility, aggregator or feed) the admin works
 * on, as a user property, once the home screen is created.
 */
class AnalyticsIdentityHandler @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val sessionDataStore: SessionDataStore,
) {
    suspend fun identify() {
        // Only the first value of the session flow is read. With no session id stored yet, no host
        // property is set and this call does not retry.
        val hostId = sessionDataStore.getSessionIdFlow().first() ?: return
        analyticsTracker.setUserProperty(HostIdProperty(hostId))
    }

    private data class HostIdProperty(override val value: Any) : analytics.events.UserProperty {
        override val key: String get() = "host_id"
    }
}
