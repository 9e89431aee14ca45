/*
 * Sealed base for channel actions; each subclass exposes its Channel through resolveChannel.
 */
package evsato

import io.getstream.chat.android.models.Channel

sealed class ChannelAction {
    abstract fun resolveChannel(): Channel
}
