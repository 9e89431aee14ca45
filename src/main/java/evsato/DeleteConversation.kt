/*
 * Wraps a Channel as the DeleteConversation action; resolveChannel returns it unchanged.
 */
package evsato

import io.getstream.chat.android.models.Channel

data class DeleteConversation(val channel: Channel) : ChannelAction() {
    override fun resolveChannel() = channel
}
