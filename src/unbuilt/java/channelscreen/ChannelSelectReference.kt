/*
 * Passes the given channel, which may be null, to the view model's selectChannel when invoked.
 */
package channelscreen

import io.getstream.chat.android.models.Channel
import viewmodel.ChannelsViewModel

class ChannelSelectReference(private val viewModel: ChannelsViewModel) : (Channel?) -> Unit {
    fun onChannelChosen(channel: Channel?) {
        viewModel.selectChannel(channel)
    }

    override fun invoke(p1: Channel?) {
        onChannelChosen(p1)
    }
}
