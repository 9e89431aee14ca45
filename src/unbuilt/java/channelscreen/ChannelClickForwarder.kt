package channelscreen

import channelstate.ListItemState.ChannelItemState
import io.getstream.chat.android.models.Channel

/**
 * Click handler bound to one list item's state.
 */
class ChannelClickForwarder(
    private val onChannelId: (String) -> Unit,
    private val owner: ChannelItemState
) : (Channel) -> Unit {
    // Reports the id of the item's own channel, not of the clicked argument.
    fun onChannelClick(channel: Channel) {
        // Uses owner rather than the argument, so the reported id is always the one this row was
        // built for.
        onChannelId(owner.channel.id)
    }

    override fun invoke(p1: Channel) {
        onChannelClick(p1)
    }
}
