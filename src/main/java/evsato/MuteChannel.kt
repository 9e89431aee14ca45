/*
 * Wraps a Channel as the MuteChannel action; resolveChannel returns it unchanged.
 */
package evsato

import io.getstream.chat.android.models.Channel

data class MuteChannel(val channel: Channel) : ChannelAction() {
    override fun resolveChannel() = channel
}
