/*
 * Computes Int keys for chat operations from their arguments, each function adding its own offset
 * so that functions of the same shape give different keys for the same arguments. Multi-argument
 * functions add the offset to the first argument's hash, then fold in each later argument as h *
 * 31 + hash. Because of this, argument order matters and a null contributes 0. All arithmetic is
 * plain Int and wraps on overflow without error. The functions share no state and can be called in
 * any order.
 */
package chat.hash

import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.querysort.QuerySorter
import requests.Analytics
import requests.LookupRequest
import requests.Round

// Hash keys for chat calls: a fixed per-call constant mixed with the call's arguments.

fun hashDevice(device: Device): Int = device.hashCode() + 1166532777

/**
 * The same device yields a different key here than in hashDevice, because the offsets differ and
 * Int addition wraps one-to-one.
 */
fun hashDeviceAlt(device: Device): Int = device.hashCode() - 2140977121

fun hashMessageFlag(messageId: String, value: Boolean): Int {
    var h = messageId.hashCode() + 777903044
    // Boolean hashes on the JVM are 1231 for true and 1237 for false, so flipping the flag shifts
    // the key by exactly 6.
    h = h * 31 + value.hashCode()
    return h
}

fun hashReaction(messageId: String, reactionType: String, userId: String?): Int {
    var h = messageId.hashCode() - 1337791124
    h = h * 31 + reactionType.hashCode()
    // A null userId contributes 0 to the key.
    h = h * 31 + (userId?.hashCode() ?: 0)
    return h
}

/**
 * Returns the same value on every call.
 */
fun hashEmptyKey(): Int = 295158983

fun hashMessageId(messageId: String): Int = messageId.hashCode() - 1011292625

fun hashMessageIndex(messageId: String, index: Int): Int {
    var h = messageId.hashCode() - 979290802
    // Int.hashCode() is the value itself, so indexes 2 and 3 give keys exactly 1 apart for the
    // same messageId.
    h = h * 31 + index.hashCode()
    return h
}

fun hashMessageFirst(messageId: String, firstId: String, index: Int): Int {
    val h1 = messageId.hashCode() + 12262777
    val h2 = h1 * 31 + firstId.hashCode()
    return h2 * 31 + index.hashCode()
}

fun hashChannelFlag(channelType: String, channelId: String, value: Boolean): Int {
    val h1 = channelType.hashCode() - 2135796001
    val h2 = h1 * 31 + channelId.hashCode()
    return h2 * 31 + value.hashCode()
}

fun hashSeed(): Int = -150079702

fun hashChannel(channelType: String, channelId: String): Int {
    var h = channelType.hashCode() + 1052195389
    h = h * 31 + channelId.hashCode()
    return h
}

fun hashChannelRequest(channelType: String, channelId: String, request: Analytics): Int {
    val h1 = channelType.hashCode() - 265582555
    val h2 = h1 * 31 + channelId.hashCode()
    // Whether equal Analytics values map to the same key depends on that type's hashCode.
    return h2 * 31 + request.hashCode()
}

fun hashRequest(request: Round): Int = request.hashCode() + 356878952

fun hashChannelQuery(
    channelType: String,
    channelId: String,
    page: Int,
    size: Int,
    filter: FilterObject,
    sort: QuerySorter<Member>,
    members: List<Member> = emptyList(),
): Int {
    val h1 = channelType.hashCode() + 1947320015
    val h2 = h1 * 31 + channelId.hashCode()
    val h3 = h2 * 31 + page.hashCode()
    val h4 = h3 * 31 + size.hashCode()
    val h5 = h4 * 31 + filter.hashCode()
    val fold = h5 * 31 + sort.hashCode()
    // A List hash depends on element order, and an empty list hashes to 1, so leaving out members
    // equals passing an empty list.
    return fold * 31 + members.hashCode()
}

fun hashChannelEvent(eventType: String, channelType: String, channelId: String, filter: String?): Int {
    var h = eventType.hashCode() + 2079109742
    h = h * 31 + channelType.hashCode()
    h = h * 31 + channelId.hashCode()
    h = h * 31 + (filter?.hashCode() ?: 0)
    return h
}

fun hashLookupRequest(request: LookupRequest): Int = request.hashCode() + 2124684361

fun hashChannelMessage(channelType: String, channelId: String, messageId: String): Int {
    val h1 = channelType.hashCode() + 124551329
    val h2 = h1 * 31 + channelId.hashCode()
    return h2 * 31 + messageId.hashCode()
}

fun hashReactionFlag(reaction: Reaction, value: Boolean, userId: String?): Int {
    var h = reaction.hashCode() - 116857809
    h = h * 31 + value.hashCode()
    h = h * 31 + (userId?.hashCode() ?: 0)
    return h
}

/**
 * Takes the same LookupRequest as hashLookupRequest but uses a different offset, which keeps the
 * two keys apart.
 */
fun hashSearchRequest(request: LookupRequest): Int = request.hashCode() + 447467194

fun hashMessage(message: Message): Int = message.hashCode() - 593915678

fun hashThread(parentId: String, size: Int, seed: String? = null): Int {
    var h = parentId.hashCode() - 1343869546
    h = h * 31 + size.hashCode()
    // The seed defaults to null, which adds 0.
    h = h * 31 + (seed?.hashCode() ?: 0)
    return h
}
