/*
 * Wraps one analytics event as a queue message.
 */
package app.cache.policy

import analytics2.BaseEvent

data class EventQueueMessage(
    val event: BaseEvent,
)
