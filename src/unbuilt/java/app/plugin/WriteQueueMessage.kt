/*
 * Pairs a queue message type with an optional event.
 */
package app.plugin

import analytics2.BaseEvent

data class WriteQueueMessage(val type: ParcelValues, val event: BaseEvent?) {

    override fun toString(): String {
        // An absent event prints as null.
        return "WriteQueueMessage(type=" + type + ", event=" + event + ")"
    }
}
