/*
 * Wraps a Channel as the UnmuteChannel action; resolveChannel returns it unchanged.
 */
package evsato

import io.getstream.chat.android.models.Channel

data class UnmuteChannel(val channel: Channel) : ChannelAction() {
    override fun resolveChannel() = channel
}
