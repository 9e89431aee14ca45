/*
 * Wraps a Channel as the LeaveGroup action; resolveChannel returns it unchanged.
 */
package evsato

import io.getstream.chat.android.models.Channel

data class LeaveGroup(val channel: Channel) : ChannelAction() {
    override fun resolveChannel() = channel
}
