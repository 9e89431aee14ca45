package deeplink

import android.net.Uri
import androidx.navigation.NavHostController
import app.callback.Routes
import app.navigation.ChatDetailsNavigator
import chat.newchannel.ChatNavigator

/** Chat navigation of the signed-in graph: the inbox opens a new channel or a channel's messages, and those their details. */
class ChatHolder(val navController: NavHostController) : DeepLinkRouter, ChatNavigator, ChatDetailsNavigator {
    /**
     * Opens the new-channel screen on top of the inbox.
     */
    fun toNewChannel() = navController.navigate(Routes.Chat.NewChannel.route)

    /** Opens a channel's messages; from the new-channel screen the channel takes its place. */
    override fun openChannel(channelId: String) = navController.navigate(Routes.Chat.Messages(Uri.encode(channelId)).route) {
        // Removes the new-channel screen, so back from the messages skips it.
        popUpTo(Routes.Chat.NewChannel.route) { inclusive = true }
    }

    /**
     * The id is encoded so characters such as ':' or '/' cannot split the route.
     */
    fun toDetails(channelId: String) = navController.navigate(Routes.Chat.Details(Uri.encode(channelId)).route)

    override fun back() {
        navController.popBackStack()
    }

    /** After leaving a channel its screens close: back to the inbox. */
    override fun navigateBack() {
        // Falls back to a single pop when the inbox is not on the back stack.
        if (!navController.popBackStack(Routes.Chat().route, inclusive = false)) navController.popBackStack()
    }
}
