/*
 * Wraps a Channel as the ViewInfo action; resolveChannel returns it unchanged.
 */
package evsato

import io.getstream.chat.android.models.Channel

data class ViewInfo(val channel: Channel) : ChannelAction() {
    override fun resolveChannel() = channel
}
