/*
 * Sends a possibly null channel straight to the view model's selectChannel, so a long press on a
 * list entry selects it.
 */
package channelscreen

import io.getstream.chat.android.models.Channel
import viewmodel.ChannelsViewModel

class ChannelSelectForwarder(private val viewModel: ChannelsViewModel) : (Channel?) -> Unit {
    fun onChannelSelected(channel: Channel?) {
        viewModel.selectChannel(channel)
    }

    override fun invoke(p1: Channel?) {
        onChannelSelected(p1)
    }
}
