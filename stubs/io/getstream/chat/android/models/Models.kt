// Stands in for Stream Chat's SDK (io.getstream.chat.android.models), which is not served here:
// the model classes the app's chat code reads, filled from the in-memory chat service
// (io.getstream.chat.android.client.ChatService).
package io.getstream.chat.android.models

import java.util.Date

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val totalUnreadCount: Int = 0,
    val unreadChannels: Int = 0,
    val channelMutes: List<ChannelMute> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
)

data class ChannelMute(val user: User, val channel: Channel)

data class Member(val user: User, val createdAt: Date? = null)

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val createdAt: Date? = null,
    /** The message a thread reply answers, if any. */
    val parentId: String? = null,
    val attachments: List<Attachment> = emptyList(),
    /** How many of each reaction type the message has. */
    val reactionCounts: Map<String, Int> = emptyMap(),
    /** Set when the message was deleted (soft); its text is gone. */
    val deletedAt: Date? = null,
)

/** A file or link sent with a message. */
data class Attachment(val name: String = "", val url: String = "", val mimeType: String? = null)

/** The state of the client's connection to the chat service. */
sealed class ConnectionState {
    object Connected : ConnectionState()
    object Connecting : ConnectionState()
    object Offline : ConnectionState()
}

/** The order a message's reactions are drawn in. */
interface ReactionSorting {
    fun sort(counts: Map<String, Int>): List<Pair<String, Int>>
}

/** Most given first. */
object ReactionSortingByCount : ReactionSorting {
    override fun sort(counts: Map<String, Int>) = counts.toList().sortedByDescending { it.second }
}

data class ChannelUserRead(val user: User, val lastRead: Date?, val unreadMessages: Int)

data class Channel(
    val id: String = "",
    val type: String = "",
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val read: List<ChannelUserRead> = emptyList(),
    val ownCapabilities: Set<String> = emptySet(),
    val createdBy: User = User(),
    val extraData: Map<String, Any> = emptyMap(),
    val hidden: Boolean? = null,
    val unreadCount: Int = 0,
) {
    val cid: String get() = "$type:$id"
    val name: String get() = extraData["name"] as? String ?: ""
    val memberCount: Int get() = members.size
}

enum class PushProvider { FIREBASE, HUAWEI, XIAOMI, UNKNOWN }

data class Device(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String? = null,
)

data class Flag(
    val user: User,
    val targetMessageId: String,
    val reason: String?,
    val createdAt: Date,
)

enum class UploadAttachmentsNetworkType { CONNECTED, UNMETERED, NOT_ROAMING }

/** A query condition over a channel's or user's fields, evaluated by the in-memory chat service. */
sealed class FilterObject {
    internal abstract fun matches(fields: (String) -> Any?): Boolean
}

internal class InFilter(val field: String, val values: List<Any>) : FilterObject() {
    override fun matches(fields: (String) -> Any?): Boolean = when (val v = fields(field)) {
        is Collection<*> -> v.any { it in values }
        else -> v in values
    }
}

internal class EqFilter(val field: String, val value: Any) : FilterObject() {
    override fun matches(fields: (String) -> Any?): Boolean = when (val v = fields(field)) {
        is Collection<*> -> value is Collection<*> && v.toSet() == value.toSet() || value in v
        else -> v == value
    }
}

internal class AndFilter(val filters: List<FilterObject>) : FilterObject() {
    override fun matches(fields: (String) -> Any?): Boolean = filters.all { it.matches(fields) }
}

internal class OrFilter(val filters: List<FilterObject>) : FilterObject() {
    override fun matches(fields: (String) -> Any?): Boolean = filters.any { it.matches(fields) }
}

/** A text field (or any of a list of them) with a word that starts with the value, ignoring case. */
internal class AutocompleteFilter(val field: String, val value: String) : FilterObject() {
    override fun matches(fields: (String) -> Any?): Boolean {
        val texts = when (val v = fields(field)) { is Collection<*> -> v.map { it.toString() }; null -> emptyList(); else -> listOf(v.toString()) }
        return texts.any { text -> text.split(' ').any { it.startsWith(value, ignoreCase = true) } || text.startsWith(value, ignoreCase = true) }
    }
}

object Filters {
    fun or(vararg filters: FilterObject): FilterObject = OrFilter(filters.toList())
    fun autocomplete(fieldName: String, value: String): FilterObject = AutocompleteFilter(fieldName, value)
    fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilter(fieldName, values)
    fun eq(fieldName: String, value: Any): FilterObject = EqFilter(fieldName, value)
    fun and(vararg filters: FilterObject): FilterObject = AndFilter(filters.toList())
}
