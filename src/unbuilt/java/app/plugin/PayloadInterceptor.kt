/*
 * Plugin interface with one transform hook per event type. By default each hook returns its
 * payload unchanged, so an implementer overrides only the types it alters.
 */
package app.plugin

import analytics2.BaseEvent
import analytics2.GroupEvent
import analytics2.IdentifyEvent
import analytics2.SessionEvent

interface PayloadInterceptor : Plugin {

    /**
     * The nullable return type lets an override return null instead of an event.
     */
    fun transformSessionEvent(payload: SessionEvent): SessionEvent? {
        return payload
    }

    fun transformIdentifyEvent(payload: IdentifyEvent): IdentifyEvent? {
        return payload
    }

    fun transformGroupEvent(payload: GroupEvent): GroupEvent? {
        return payload
    }

    fun transformBaseEvent(payload: BaseEvent): BaseEvent? {
        return payload
    }

    fun flush() {}

}
