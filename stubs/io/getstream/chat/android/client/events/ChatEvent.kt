// Stands in for Stream Chat's SDK (client events), which is not served here: what the in-memory
// chat service delivers to a connected client's listeners.
package io.getstream.chat.android.client.events

import io.getstream.chat.android.models.Message

/**
 * Unlike the library's events, these carry no type or creation time.
 */
sealed class ChatEvent {
    abstract val cid: String

    data class ChannelCreated(override val cid: String, val createdById: String) : ChatEvent()
    data class ChannelHidden(override val cid: String, val userId: String) : ChatEvent()
    data class ChannelDeleted(override val cid: String) : ChatEvent()
    data class NewMessage(override val cid: String, val message: Message) : ChatEvent()
    data class MessageRead(override val cid: String, val userId: String) : ChatEvent()
    data class MemberAdded(override val cid: String, val userId: String) : ChatEvent()
    data class MessageDeleted(override val cid: String, val message: Message) : ChatEvent()
    data class ReactionNew(override val cid: String, val message: Message) : ChatEvent()
    data class MemberRemoved(override val cid: String, val userId: String) : ChatEvent()
}
