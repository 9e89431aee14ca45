/*
 * Renders one channel entry as a ChannelRow, with a click reporting the item's own channel id and
 * a long click selecting a channel in the view model.
 */
package channelscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import channellist.ChannelRow
import channelstate.ListItemState.ChannelItemState
import viewmodel.ChannelsViewModel

@Composable
fun ChannelListContent(
    itemState: ChannelItemState,
    viewModel: ChannelsViewModel,
    onChannelId: (String) -> Unit
) {
    // collectAsState holds the latest user from the view model and triggers recomposition on each
    // new value; the State itself is also handed to the leading slot.
    val user = viewModel.currentUser.collectAsState()
    ChannelRow(
        itemState,
        user = user.value,
        onClick = ChannelClickForwarder(onChannelId, itemState),
        onLongClick = ChannelSelectReference(viewModel),
        leadingContent = { channelItemState ->
            ChannelItemContent(user, channelItemState)
        }
    )
}
