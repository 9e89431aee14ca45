// Stands in for Stream Chat's SDK (ChannelClient), which is not served here: the per-channel
// calls, run through the client against the in-memory chat service.
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.result.call.Call

/**
 * Only these four calls exist here, unlike the library's ChannelClient, which has many more.
 */
class ChannelClient internal constructor(
    private val client: ChatClient,
    val channelType: String,
    val channelId: String,
) {
    val cid: String get() = "$channelType:$channelId"

    fun removeMembers(memberIds: List<String>): Call<Channel> = client.removeMembers(channelType, channelId, memberIds)

    fun addMembers(memberIds: List<String>): Call<Channel> = client.addMembers(channelType, channelId, memberIds)

    fun sendMessage(message: Message): Call<Message> = client.sendMessage(channelType, channelId, message)

    fun markRead(): Call<Unit> = client.markRead(channelType, channelId)
}
