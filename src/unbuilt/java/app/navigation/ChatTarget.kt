/*
 * Identifies a chat target by id: a Course with an optional ChatLevel, or an Aggregator, whose
 * chatLevel is always null.
 */
package app.navigation

import app.chat.ChatLevel

sealed class ChatTarget(
    open val id: Int,
    open val chatLevel: ChatLevel?,
) {
    data class Course(
        override val id: Int,
        override val chatLevel: ChatLevel?,
    ) : ChatTarget(id, chatLevel)

    data class Aggregator(
        override val id: Int,
    ) : ChatTarget(id, null)
}
