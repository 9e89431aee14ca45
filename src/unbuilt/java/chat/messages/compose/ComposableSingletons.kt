/*
 * Keeps composable lambdas as single shared instances so the same objects are reused on every
 * call. These are a per-item renderer, two no-op slot lambdas, and a preview that passes
 * MessagesLayout a connected state, one user, an empty message list and the initial chat state.
 */
package chat.messages.compose

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import chat.messages.model.MessageListItem
import chat.messages.state.ChatState
import chat.messages.views.MessageDateSeparatorContent
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User

object ComposableSingletons {
    /**
     * Draws every item as a date separator, whatever kind of MessageListItem it is.
     */
    val messageListItemContent: @Composable (MessageListItem) -> Unit = { MessageDateSeparatorContent(it) }

    /**
     * Renders nothing, and the preview passes it and the padded variant below as MessagesLayout's
     * last two arguments.
     */
    val emptyLayoutContent: @Composable o_2.() -> Unit = {}

    val emptyPaddedLayoutContent: @Composable o_2.(l1_2) -> Unit = {}

    // Messages layout filled with sample data for previews
    val messagesLayoutPreview: @Composable () -> Unit = {
        MessagesLayout(
            ConnectionState.Connected,
            User(name = "John Doe"),
            Channel(),
            emptyList(),
            ChatState.Initial,
            {},
            {},
            emptyLayoutContent,
            emptyPaddedLayoutContent
        )
    }
}
