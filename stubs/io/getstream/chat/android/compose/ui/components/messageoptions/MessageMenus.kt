// Stands in for Stream Chat's Compose message options (not served here): the actions a selected
// message offers, given the user's capabilities in the channel (reply, edit and delete one's own,
// flag another's; one the capabilities leave out is a MenuItemHidden), and the menus listing them:
// the selected message over its actions; a tap on an action hands it on, a tap outside dismisses.
package io.getstream.chat.android.compose.ui.components.messageoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Flag
import io.getstream.chat.android.ui.common.state.messages.MenuItemHidden
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Reply

/** One menu item: its label and the action it takes. */
data class MenuAction(val title: String, val action: MessageAction)

/**
 * The actions of [message] for [user]: reply ("quote-message"), edit and delete one's own
 * ("send-message", "delete-own-message"), flag another's; [allowAllActions] offers edit and flag
 * whatever the capabilities say.
 */
fun messageMenuItems(
    message: Message,
    user: User?,
    allowAllActions: Boolean,
    ownCapabilities: Set<String>,
): List<MenuAction> {
    val mine = message.user.id == user?.id
    fun item(title: String, allowed: Boolean, action: MessageAction) = MenuAction(title, if (allowed) action else MenuItemHidden(message))
    /**
     * Only these four items are built; the library's menu also offers others, such as thread reply
     * and copy.
     */
    return listOf(
        item("Reply", "quote-message" in ownCapabilities, Reply(message)),
        item("Edit Message", mine && (allowAllActions || "send-message" in ownCapabilities), Edit(message)),
        item("Flag Message", !mine && (allowAllActions || "flag-message" in ownCapabilities), Flag(message)),
        item("Delete Message", mine && "delete-own-message" in ownCapabilities || "delete-any-message" in ownCapabilities, Delete(message)),
    )
}

@Composable
fun MessageMenu(
    message: Message,
    actions: List<MenuAction>,
    ownCapabilities: Set<String>,
    onAction: (MessageAction) -> Unit,
    onMessageSelected: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // ownCapabilities is not read here and no reactions row is shown, unlike the library's menu;
    // only [actions] decide what is listed.
    Column(
        Modifier.fillMaxWidth().clickable(onClick = onDismiss),
    ) {
        Column(modifier.background(ChatTheme.colors.barsBackground, RoundedCornerShape(16.dp)).padding(8.dp)) {
            Text(
                message.text,
                Modifier.fillMaxWidth().clickable(onClick = onMessageSelected).padding(8.dp),
                color = ChatTheme.colors.textLowEmphasis,
                maxLines = 2,
            )
            HorizontalDivider()
            actions.filterNot { it.action is MenuItemHidden }.forEach { item ->
                Text(
                    item.title,
                    Modifier.fillMaxWidth().clickable { onAction(item.action) }.padding(12.dp),
                    color = if (item.action is Delete) ChatTheme.colors.primaryAccent else ChatTheme.colors.textHighEmphasis,
                )
            }
        }
    }
}

/** The menu of [message]'s actions as [messageMenuItems] gives them for [user] and [ownCapabilities]. */
@Composable
fun ContextMenu(
    message: Message,
    user: User?,
    ownCapabilities: Set<String>,
    onAction: (MessageAction) -> Unit,
    onMessageSelected: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) = MessageMenu(
    message = message,
    actions = messageMenuItems(message, user, allowAllActions = false, ownCapabilities = ownCapabilities),
    ownCapabilities = ownCapabilities,
    onAction = onAction,
    onMessageSelected = onMessageSelected,
    modifier = modifier,
    onDismiss = onDismiss,
)
