package app.analytics

import analytics.events.AnalyticsEvent
import analytics.events.UserProperty

/**
 * Sends analytics events and user properties to the providers set with setProviders. Until the
 * providers are set (AppViewModel does so when the app is created) nothing is sent.
 */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)

    /**
     * This only forwards to track, so implementing track covers both.
     */
    fun trackEvent(event: AnalyticsEvent) = track(event)

    fun setUserProperty(property: UserProperty)

    fun setProviders(vararg providers: Provider)

    /** The analytics services the app reports to. */
    enum class Provider {
        FIREBASE,
    }

    /**
     * Reading providers calls Provider.values(), which returns a new array each time; it can be
     * spread into setProviders(*providers).
     */
    companion object {
        /** Every provider the app reports to. */
        val providers: Array<Provider> get() = Provider.values()
    }
}
