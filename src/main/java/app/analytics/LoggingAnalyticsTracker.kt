package app.analytics

import analytics.events.AnalyticsEvent
import analytics.events.UserProperty
import logging.AppLogger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stand-in for the Firebase Analytics tracker: FirebaseAnalytics needs an initialised Firebase app
 * (google-services config), which this build and Robolectric don't have. It keeps the tracker's
 * rules (nothing goes out before the providers are set) and writes each event and user property
 * to the app log instead of sending it.
 */
@Singleton
class LoggingAnalyticsTracker @Inject constructor() : AnalyticsTracker {
    /**
     * Volatile, so providers set on one thread are seen by track on another. The set is replaced
     * whole and never changed in place.
     */
    @Volatile
    private var providers: Set<AnalyticsTracker.Provider> = emptySet()

    override fun track(event: AnalyticsEvent) {
        providers.forEach {
            // One log line is written per provider; while none are set, the event is dropped
            // silently.
            AppLogger.debug("analytics[$it] ${event.eventName} (${event.category}) ${event.properties.getProperties()}")
        }
    }

    override fun setUserProperty(property: UserProperty) {
        providers.forEach { AppLogger.debug("analytics[$it] user ${property.key}=${property.value}") }
    }

    override fun setProviders(vararg providers: AnalyticsTracker.Provider) {
        // This replaces the previous set. Duplicates collapse, and an empty call stops all output.
        this.providers = providers.toSet()
    }
}
