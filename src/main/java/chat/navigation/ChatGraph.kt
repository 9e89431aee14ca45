/*
 * Registers the five chat destinations on a navigation graph builder, each on a route from
 * Routes.Chat. Every move between screens goes through the shared ChatHolder (back, new channel, a
 * channel, details), except the chooser, which navigates with the HomeNavigator passed in.
 */
package chat.navigation

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.callback.Routes
import app.chat.chooser.ChatChooserScreen
import app.navigation.HomeNavigator
import chat.messages.compose.MessagesScreen
import app.chatdetails.ChatDetailsScreen
import chat.newchannel.NewChannelScreen
import com.evsara.admin.presentation.ui.chat.main.ChatMainViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import deeplink.ChatHolder
import ui.chat.main.ChatMainScreen

/** The chat screens of the signed-in graph, on the routes of Routes.Chat. */
fun NavGraphBuilder.chatGraph(chatHolder: ChatHolder, homeNavigator: HomeNavigator) {
    composable(Routes.Chat().route) {
        // The screen recomposes on each new viewState value, because it reads that value through
        // collectAsState.
        val model = injectViewModel<ChatMainViewModel>()
        // substringAfter returns the whole cid when it has no colon, so "abc" opens channel "abc".
        ChatMainScreen(
            viewState = model.viewState.collectAsState().value,
            onChannelsLoaded = model::onChannelsLoaded,
            onNewChannelClick = chatHolder::toNewChannel,
            // The inbox names a channel by its cid ("messaging:ID"); the chat screens take the id.
            onChannelClick = { cid -> chatHolder.openChannel(cid.substringAfter(':')) },
            onBackClick = chatHolder::back,
        )
    }
    // A missing "id" argument becomes an empty channel id instead of null, so MessagesScreen
    // always receives a String.
    composable(Routes.Chat.Messages().route) { entry ->
        MessagesScreen(
            channelId = entry.arguments?.getString("id").orEmpty(),
            onLinkClick = chatHolder::toDetails,
            onBack = chatHolder::back,
        )
    }
    composable(Routes.Chat.NewChannel.route) {
        NewChannelScreen(navigator = chatHolder)
    }
    composable(Routes.Chat.Details().route) {
        ChatDetailsScreen(navigator = chatHolder)
    }
    composable(Routes.Chat.Chooser.route) {
        ChatChooserScreen(homeNavigator = homeNavigator)
    }
}
