// Stands in for Stream Chat's SDK and its hosted chat service, which are not served here: the
// service's state (users, channels, members, messages, read state, mutes, devices, flags) kept in
// memory for this process, with the rules the app relies on: a channel created without an id is
// "distinct" (the same member set always gets the same channel), only members see a channel,
// hidden channels come back on a new message, and every change is delivered as an event to the
// clients' listeners.
package io.getstream.chat.android.client

import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelMute
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.security.MessageDigest
import java.util.Date
import java.util.UUID

object ChatService {

    /** Error numbers the service answers with (Error.NetworkError.serverErrorCode). */
    const val ERROR_INPUT = 4
    const val ERROR_AUTH = 5
    const val ERROR_NOT_FOUND = 16
    const val ERROR_NOT_ALLOWED = 17

    class ServiceException(val code: Int, val status: Int, message: String) : Exception(message)

    private class ChannelRecord(
        val type: String,
        val id: String,
        val createdBy: String,
        val distinct: Boolean,
        var extraData: Map<String, Any>,
        val members: MutableList<String>,
        val messages: MutableList<Message> = mutableListOf(),
        val lastRead: MutableMap<String, Date> = mutableMapOf(),
        val hiddenFor: MutableSet<String> = mutableSetOf(),
    ) {
        val cid get() = "$type:$id"
    }

    /**
     * A random secret made for each process: a token here is the user id plus a truncated hash of
     * this secret, not a signed JWT as the service's server-side tokens are, so a token connects
     * only in the process that made it, and it still connects after reset(), which keeps the
     * secret.
     */
    private val secret = UUID.randomUUID().toString()
    private val users = linkedMapOf<String, User>()
    private val channels = linkedMapOf<String, ChannelRecord>()
    private val mutedChannels = mutableMapOf<String, MutableSet<String>>()
    private val globallyMuted = mutableSetOf<String>()
    private val devices = mutableMapOf<String, MutableList<Device>>()
    private val flags = mutableListOf<Flag>()
    private val listeners = mutableListOf<Pair<String, (ChatEvent) -> Unit>>()

    /** The token the app's backend hands out for a chat user (Stream's server-side token). */
    fun createToken(userId: String): String = userId + "." + sign(userId)

    private fun sign(userId: String): String = MessageDigest.getInstance("SHA-256")
        .digest("$secret:$userId".toByteArray()).joinToString("") { "%02x".format(it) }.take(32)

    /** Adds or updates a user, as the backend does when a customer or admin gets a chat user. */
    @Synchronized
    fun upsertUser(user: User) {
        users[user.id] = (users[user.id]?.let { user.copy(extraData = it.extraData + user.extraData) } ?: user)
    }

    @Synchronized
    fun reset() {
        users.clear(); channels.clear(); mutedChannels.clear(); globallyMuted.clear()
        devices.clear(); flags.clear(); listeners.clear(); reactionsBy.clear()
    }

    @Synchronized
    internal fun connect(user: User, token: String): User {
        if (token != createToken(user.id)) throw ServiceException(ERROR_AUTH, 401, "token is not valid for user ${user.id}")
        upsertUser(user)
        return userView(user.id)
    }

    @Synchronized
    internal fun userView(userId: String): User {
        val user = users[userId] ?: throw ServiceException(ERROR_NOT_FOUND, 404, "user $userId not found")
        val mine = channels.values.filter { userId in it.members }
        val unread = mine.map { unreadFor(it, userId) }
        return user.copy(
            totalUnreadCount = unread.sum(),
            unreadChannels = unread.count { it > 0 },
            channelMutes = mutedChannels[userId].orEmpty().mapNotNull { channels[it] }
                .map { ChannelMute(user, toChannel(it, userId, withMutes = false)) },
        )
    }

    private fun unreadFor(record: ChannelRecord, userId: String): Int {
        val since = record.lastRead[userId]
        return record.messages.count { it.user.id != userId && (since == null || it.createdAt!!.after(since)) }
    }

    private fun toChannel(record: ChannelRecord, userId: String, withMutes: Boolean = true): Channel {
        val isMember = userId in record.members
        val capabilities = mutableSetOf<String>()
        if (isMember) {
            // Members get only these few capabilities, where the service's default channel types
            // also grant members such ones as quoting, reacting, flagging and deleting their own
            // messages, so menus built from these hide those actions.
            capabilities += listOf("read-events", "send-message", "mute-channel")
            if (!record.distinct) capabilities += "leave-channel"
            if (!record.distinct && record.createdBy == userId) capabilities += "update-channel-members"
            if (record.createdBy == userId) capabilities += "delete-channel"
        }
        return Channel(
            id = record.id,
            type = record.type,
            members = record.members.mapNotNull { users[it] }.map { Member(it) },
            messages = record.messages.toList(),
            read = record.members.mapNotNull { users[it] }
                .map { ChannelUserRead(it, record.lastRead[it.id], unreadFor(record, it.id)) },
            ownCapabilities = capabilities,
            createdBy = users[record.createdBy] ?: User(id = record.createdBy),
            extraData = record.extraData,
            hidden = userId in record.hiddenFor,
            unreadCount = if (isMember) unreadFor(record, userId) else 0,
        )
    }

    private fun fieldsOf(record: ChannelRecord): (String) -> Any? = { field ->
        when (field) {
            "type" -> record.type
            "id" -> record.id
            "cid" -> record.cid
            "members" -> record.members.toList()
            "member_count" -> record.members.size
            "created_by_id" -> record.createdBy
            "name" -> record.extraData["name"]
            "member.user.name" -> record.members.mapNotNull { users[it]?.name }
            else -> record.extraData[field]
        }
    }

    private fun record(type: String, id: String): ChannelRecord =
        channels["$type:$id"] ?: throw ServiceException(ERROR_NOT_FOUND, 404, "channel $type:$id not found")

    private fun requireMember(record: ChannelRecord, userId: String) {
        if (userId !in record.members) throw ServiceException(ERROR_NOT_ALLOWED, 403, "user $userId is not a member of ${record.cid}")
    }

    private fun requireUsers(ids: List<String>) {
        val unknown = ids.filter { it !in users }
        if (unknown.isNotEmpty()) throw ServiceException(ERROR_INPUT, 400, "users not found: ${unknown.joinToString()}")
    }

    @Synchronized
    internal fun createChannel(
        userId: String, type: String, id: String, memberIds: List<String>, extraData: Map<String, Any>,
    ): Channel {
        val members = memberIds.distinct()
        requireUsers(members)
        val distinct = id.isBlank()
        val existing = if (distinct) channels.values.firstOrNull {
            it.distinct && it.type == type && it.members.toSet() == members.toSet()
        } else channels["$type:$id"]
        if (existing != null) {
            requireMember(existing, userId)
            existing.hiddenFor -= userId
            return toChannel(existing, userId)
        }
        val newId = if (distinct) "!members-" + sign(members.sorted().joinToString(",")) else id
        val record = ChannelRecord(type, newId, userId, distinct, extraData, members.toMutableList())
        channels[record.cid] = record
        emit(record, ChatEvent.ChannelCreated(record.cid, userId))
        return toChannel(record, userId)
    }

    @Synchronized
    internal fun queryChannel(userId: String, type: String, id: String): Channel {
        val record = record(type, id)
        requireMember(record, userId)
        return toChannel(record, userId)
    }

    @Synchronized
    internal fun queryChannels(userId: String, filter: FilterObject, offset: Int, limit: Int): List<Channel> =
        channels.values
            .filter { userId in it.members && userId !in it.hiddenFor && filter.matches(fieldsOf(it)) }
            .sortedByDescending { it.messages.lastOrNull()?.createdAt?.time ?: 0L }
            .drop(offset).take(limit)
            .map { toChannel(it, userId) }

    @Synchronized
    internal fun queryUsers(filter: FilterObject, offset: Int, limit: Int): List<User> =
        users.values.filter { user ->
            filter.matches { field -> if (field == "id") user.id else if (field == "name") user.name else user.extraData[field] }
        }.drop(offset).take(limit).map { userView(it.id) }

    @Synchronized
    internal fun addMembers(userId: String, type: String, id: String, memberIds: List<String>): Channel {
        val record = record(type, id)
        requireMember(record, userId)
        if (record.distinct) throw ServiceException(ERROR_INPUT, 400, "members of a distinct channel can not change")
        requireUsers(memberIds)
        memberIds.filter { it !in record.members }.forEach {
            record.members += it
            emit(record, ChatEvent.MemberAdded(record.cid, it))
        }
        return toChannel(record, userId)
    }

    @Synchronized
    internal fun removeMembers(userId: String, type: String, id: String, memberIds: List<String>): Channel {
        val record = record(type, id)
        requireMember(record, userId)
        // Anyone may remove themselves (leave); removing others is the creator's right.
        if (memberIds.any { it != userId } && record.createdBy != userId)
            throw ServiceException(ERROR_NOT_ALLOWED, 403, "only the channel's creator removes members")
        memberIds.filter { it in record.members }.forEach {
            emit(record, ChatEvent.MemberRemoved(record.cid, it))
            record.members -= it
        }
        return toChannel(record, userId)
    }

    @Synchronized
    internal fun sendMessage(userId: String, type: String, id: String, text: String, parentId: String? = null, attachments: List<Attachment> = emptyList()): Message {
        val record = record(type, id)
        requireMember(record, userId)
        if (text.isBlank() && attachments.isEmpty()) throw ServiceException(ERROR_INPUT, 400, "a message needs text or attachments")
        if (parentId != null && record.messages.none { it.id == parentId }) throw ServiceException(ERROR_NOT_FOUND, 404, "message $parentId not found")
        val message = Message(UUID.randomUUID().toString(), record.cid, text, users.getValue(userId), Date(nextTime()), parentId, attachments)
        record.messages += message
        record.lastRead[userId] = message.createdAt!!
        record.hiddenFor.clear()
        emit(record, ChatEvent.NewMessage(record.cid, message))
        return message
    }

    private fun messageRecord(messageId: String): Pair<ChannelRecord, Int> {
        channels.values.forEach { record ->
            val index = record.messages.indexOfFirst { it.id == messageId }
            if (index >= 0) return record to index
        }
        throw ServiceException(ERROR_NOT_FOUND, 404, "message $messageId not found")
    }

    /** Deletes one's own message: hard removes it, soft keeps it in the channel without its text. */
    @Synchronized
    internal fun deleteMessage(userId: String, messageId: String, hard: Boolean): Message {
        val (record, index) = messageRecord(messageId)
        val message = record.messages[index]
        // Only the author may delete a message here, whatever their role, unlike the service,
        // where a user with the delete-any-message capability may delete another's.
        if (message.user.id != userId) throw ServiceException(ERROR_NOT_ALLOWED, 403, "only the author deletes a message")
        val deleted = message.copy(text = "", attachments = emptyList(), deletedAt = Date(nextTime()))
        if (hard) record.messages.removeAt(index) else record.messages[index] = deleted
        emit(record, ChatEvent.MessageDeleted(record.cid, deleted))
        return deleted
    }

    /** A member's reaction; with [enforceUnique] it replaces the member's earlier one on that message. */
    @Synchronized
    internal fun sendReaction(userId: String, messageId: String, type: String, enforceUnique: Boolean): Message {
        val (record, index) = messageRecord(messageId)
        requireMember(record, userId)
        val reactions = reactionsBy.getOrPut(messageId) { mutableMapOf() }
        val mine = reactions.getOrPut(userId) { mutableSetOf() }
        if (enforceUnique) mine.clear()
        mine += type
        // Only the counts per reaction type are put on the message; the message's own and latest
        // reaction lists, which the service fills, stay as they were.
        val counts = reactions.values.flatten().groupingBy { it }.eachCount()
        val updated = record.messages[index].copy(reactionCounts = counts)
        record.messages[index] = updated
        emit(record, ChatEvent.ReactionNew(record.cid, updated))
        return updated
    }

    private val reactionsBy = mutableMapOf<String, MutableMap<String, MutableSet<String>>>()

    private var clock = 0L
    private fun nextTime(): Long { clock = maxOf(clock + 1, System.currentTimeMillis()); return clock }

    @Synchronized
    internal fun markRead(userId: String, type: String, id: String) {
        val record = record(type, id)
        requireMember(record, userId)
        record.lastRead[userId] = Date(nextTime())
        emit(record, ChatEvent.MessageRead(record.cid, userId))
    }

    @Synchronized
    internal fun hideChannel(userId: String, type: String, id: String) {
        val record = record(type, id)
        requireMember(record, userId)
        record.hiddenFor += userId
        emit(record, ChatEvent.ChannelHidden(record.cid, userId))
    }

    @Synchronized
    internal fun deleteChannel(userId: String, type: String, id: String): Channel {
        val record = record(type, id)
        if (record.createdBy != userId) throw ServiceException(ERROR_NOT_ALLOWED, 403, "only the channel's creator deletes it")
        val channel = toChannel(record, userId)
        emit(record, ChatEvent.ChannelDeleted(record.cid))
        channels.remove(record.cid)
        return channel
    }

    @Synchronized
    internal fun muteChannel(userId: String, type: String, id: String, muted: Boolean) {
        val record = record(type, id)
        requireMember(record, userId)
        val set = mutedChannels.getOrPut(userId) { mutableSetOf() }
        // No event is sent for the change, where the service notifies the user's clients that
        // their channel mutes were updated.
        if (muted) set += record.cid else set -= record.cid
    }

    @Synchronized
    internal fun muteGlobal(userId: String, muted: Boolean) {
        if (muted) globallyMuted += userId else globallyMuted -= userId
    }

    @Synchronized
    fun isGloballyMuted(userId: String): Boolean = userId in globallyMuted

    @Synchronized
    internal fun addDevice(userId: String, device: Device) {
        val list = devices.getOrPut(userId) { mutableListOf() }
        list.removeAll { it.token == device.token }
        list += device
    }

    @Synchronized
    internal fun deleteDevice(userId: String, device: Device) {
        devices[userId]?.removeAll { it.token == device.token }
    }

    @Synchronized
    fun devicesOf(userId: String): List<Device> = devices[userId].orEmpty().toList()

    @Synchronized
    internal fun flagMessage(userId: String, messageId: String, reason: String?): Flag {
        channels.values.flatMap { it.messages }.firstOrNull { it.id == messageId }
            ?: users[messageId]
            ?: throw ServiceException(1000, -1, "message $messageId not found")
        return Flag(users.getValue(userId), messageId, reason, Date()).also { flags += it }
    }

    @Synchronized
    internal fun addListener(userId: String, listener: (ChatEvent) -> Unit) {
        listeners += userId to listener
    }

    @Synchronized
    internal fun removeListener(listener: (ChatEvent) -> Unit) {
        listeners.removeAll { it.second === listener }
    }

    /** Delivers an event to the listeners of the channel's members (and of a removed member). */
    private fun emit(record: ChannelRecord, event: ChatEvent) {
        val audience = record.members.toSet() + ((event as? ChatEvent.MemberRemoved)?.userId ?: "")
        listeners.filter { it.first in audience }.forEach { it.second(event) }
    }
}
