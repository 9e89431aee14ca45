/*
 * Draws the leading content of a channel row by handing the item state and the current user to
 * ChannelAvatarLayout.
 */
package channelscreen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import channelstate.ListItemState.ChannelItemState
import io.getstream.chat.android.models.User
import androidx.compose.runtime.State

@Composable
fun RowScope.ChannelItemContent(
    user: State<User?>,
    channelItemState: ChannelItemState
) {
    // Reading user.value inside this composable makes it recompose whenever the user state
    // changes.
    ChannelAvatarLayout(channelItemState, user.value)
}
