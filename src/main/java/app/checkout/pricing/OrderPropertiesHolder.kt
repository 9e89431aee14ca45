/*
 * Keeps one app-wide set of order analytics properties. updateProperties merges new values into
 * the current object, and resetProperties replaces it with an empty one. The selection access
 * point is stored next to them.
 */
package app.checkout.pricing

import analytics.events.AnalyticsProperties
import analytics.events.CardProperties
import di.support.InjectableMember
import javax.inject.Singleton

@Singleton
class OrderPropertiesHolder @InjectableMember constructor() {

    var selection: CardProperties.Giveaway.DetailsAccessPoint? = null
    var properties: AnalyticsProperties = AnalyticsProperties()
        private set

    fun updateProperties(newProperties: AnalyticsProperties) {
        properties.merge(newProperties)
    }

    fun resetProperties() {
        properties = AnalyticsProperties()
    }
}
