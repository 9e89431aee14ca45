/*
 * Immutable description of a chat channel: its members, the actions available on it, whether it is
 * one-to-one and who created it.
 */
package app.chat2

data class ChannelDetails(
    val members: List<ChatUser>,
    val capabilities: List<ChannelCapability>,
    val isOneToOne: Boolean,
    val createdById: String,
) {
    interface ChannelCapability {
        data class Mute(val isMuted: Boolean) : ChannelCapability {
            override fun toString(): String {
                return "Mute(isMuted=$isMuted)"
            }
        }

        object Leave : ChannelCapability
        object UpdateMembers : ChannelCapability
    }
}
