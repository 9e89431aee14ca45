/*
 * Renders the chat main screen from ChatMainViewState. Once loaded it shows the channel list,
 * passing all four callbacks unchanged to ChannelsScreen. Until then it shows a loading indicator.
 */
package ui.chat.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import channelscreen.ChannelsScreen
import com.evsara.shared.presentation.ui.chat.main.state.ChatMainViewState
import ui.indicators.LoadingIndicatorDots
import ui.styles2.appColors

@Composable
fun ChatMainScreen(
    viewState: ChatMainViewState,
    onChannelsLoaded: (count: Int) -> Unit,
    onNewChannelClick: () -> Unit,
    onChannelClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    // Only Loaded and Loading are handled. Any other state draws nothing.
    when (viewState) {
        ChatMainViewState.Loaded -> {
            ChannelsScreen(onChannelsLoaded, onNewChannelClick, onChannelClick, onBackClick)
        }
        ChatMainViewState.Loading -> {
            // The Box fills the width and centres the dots horizontally. Its height wraps the
            // indicator.
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicatorDots(
                    enabled = true,
                    color = MaterialTheme.appColors.primary
                )
            }
        }
    }
}
