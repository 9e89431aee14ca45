/*
 * Adapts a callback that takes a channel id so it can be used where a Channel callback is
 * expected, passing only the channel's id.
 */
package channelscreen

import io.getstream.chat.android.models.Channel

class ChannelIdForwarder(private val onChannelId: (String) -> Unit) : (Channel) -> Unit {
    fun notifyChannelId(channel: Channel) {
        onChannelId(channel.id)
    }

    override fun invoke(p1: Channel) {
        notifyChannelId(p1)
    }
}
