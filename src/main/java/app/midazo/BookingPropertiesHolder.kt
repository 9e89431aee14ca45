/*
 * Singleton that builds up booking analytics properties. updateProperties merges a batch into the
 * current set, applyProperty adds a single property, and reset replaces the set with an empty one.
 * openLocation must be assigned before it is read.
 */
package app.midazo

import analytics.events.AnalyticsProperties
import analytics.events.CardProperties
import di.support.InjectableMember
import javax.inject.Singleton

@Singleton
class BookingPropertiesHolder @InjectableMember constructor() {

    var properties = AnalyticsProperties()
    internal lateinit var openLocation: CardProperties.BookingEventType.OpenLocation

    fun updateProperties(newProperties: AnalyticsProperties) {
        this.properties.merge(newProperties)
    }

    fun applyProperty(property: CardProperties) {
        properties.addProperty(property)
    }

    fun reset() {
        properties = AnalyticsProperties()
    }
}
