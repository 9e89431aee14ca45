/*
 * Draws three overlays at the bottom of the caller's Box: a message menu, a context menu and a
 * reactions picker. MessageMenus reads the list view model's selected event once and passes it,
 * with its message, to the two helpers. Each overlay is wrapped in AnimatedVisibility and shows
 * only while the event is of its kind and the message id is non-empty. Every chosen action goes
 * first to the composer view model and then to the list view model, and any dismissal calls
 * listViewModel.dismissMenu.
 */
package chat.messages.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ui.common.state.messages.MenuItemHidden
import io.getstream.chat.android.compose.ui.components.messageoptions.ContextMenu
import io.getstream.chat.android.compose.ui.components.messageoptions.MessageMenu
import io.getstream.chat.android.compose.ui.components.messageoptions.MenuAction
import io.getstream.chat.android.compose.ui.components.messageoptions.messageMenuItems
import io.getstream.chat.android.compose.ui.components.reactionpicker.ReactionsPicker
import io.getstream.chat.android.ui.common.state.messages.list.ContextMenuEvent
import io.getstream.chat.android.ui.common.state.messages.list.EventSender
import io.getstream.chat.android.ui.common.state.messages.list.MenuEvent
import io.getstream.chat.android.ui.common.state.messages.list.ReactionEvent
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

@Composable
internal fun BoxScope.MessageMenus(
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
) {
    val selectedEvent = listViewModel.currentMessagesState.selectedEvent
    // With no selection a default Message() is used so the helpers can still compose, and the
    // non-empty id check in each visibility condition keeps the overlays hidden.
    val message = selectedEvent?.message ?: Message()

    // Context menus and reactions picker
    MessagesScreenMenus(this, listViewModel, composerViewModel, selectedEvent, message)
    // Both helpers are composed on every pass, even with nothing selected, so AnimatedVisibility
    // can run its exit animation when the selection clears.
    MessagesScreenReactionsPicker(this, listViewModel, composerViewModel, selectedEvent, message)
}

@Composable
private fun MessagesScreenMenus(
    columnScope: BoxScope,
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
    selectedEvent: EventSender?,
    message: Message,
) {
    val currentUser by listViewModel.user.collectAsState()
    // This fixed set, not the event's own capabilities, decides which items MessageMenu offers,
    // and the same set is passed to MessageMenu.
    val supportedDebugMenuCapabilities = setOf(
        "quote-message",
        "send-message",
        "send-reaction",
        "send-links",
        "delete-own-message",
    )

    val reactionsEnabled = listViewModel.config.reactionsEnabled
    // The reactionsEnabled flag from the list config is passed as allowAllActions.
    val debugConfigActions = messageMenuItems(
        message = message,
        user = currentUser,
        allowAllActions = reactionsEnabled,
        ownCapabilities = supportedDebugMenuCapabilities,
    )
    // Items whose action is MenuItemHidden are dropped, so only visible actions are kept.
    val onlyDebugCapabilitiesActions = debugConfigActions.filterNot { it.action is MenuItemHidden }
    // Holds the last non-empty list of actions
    val actions = remember { mutableStateOf<List<MenuAction>>(listOf()) }
    // The list is only replaced when the new one has items, so an empty result on a later
    // recomposition, such as while the menu fades out, still shows the previous items.
    if (onlyDebugCapabilitiesActions.isNotEmpty()) {
        actions.value = onlyDebugCapabilitiesActions
    }

    // Shown only for a MenuEvent. The enter fade uses the default spec and the exit fade is
    // shortened to 150 ms, matching the slide-out below.
    AnimatedVisibility(
        visible = selectedEvent is MenuEvent && message.id.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(150)),
    ) {
        // align comes from the caller's BoxScope, which this function only receives as a
        // parameter, so it is applied through with(columnScope).
        val modifier = with(columnScope) { Modifier.align(Alignment.BottomCenter) }
            .animateEnterExit(
                enter = slideInVertically(animationSpec = tween()) { it },
                exit = slideOutVertically(animationSpec = tween(150)) { it },
            )

        // In onAction the composer view model handles the action before the list view model, and
        // the context menu and reactions picker keep the same order.
        MessageMenu(
            message = message,
            actions = actions.value,
            ownCapabilities = supportedDebugMenuCapabilities,
            onAction = { action ->
                composerViewModel.performMessageAction(action)
                listViewModel.performMessageAction(action)
            },
            onMessageSelected = { listViewModel.onMessageSelected(message) },
            modifier = modifier,
            onDismiss = { listViewModel.dismissMenu() },
        )
    }

    // Unlike the menu above, the context menu takes its capabilities from the selected event.
    val messageOptionsVisible = selectedEvent is ContextMenuEvent && message.id.isNotEmpty()
    AnimatedVisibility(
        visible = messageOptionsVisible,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(150)),
    ) {
        val modifier = with(columnScope) { Modifier.align(Alignment.BottomCenter) }
            .animateEnterExit(
                enter = slideInVertically(animationSpec = tween()) { it },
                exit = slideOutVertically(animationSpec = tween(150)) { it },
            )

        // The empty-set fallback covers a null selectedEvent, which can happen while the exit
        // animation still composes this content after the selection clears.
        val ownCapabilities = selectedEvent?.capabilities ?: setOf()
        ContextMenu(
            message = message,
            user = currentUser,
            ownCapabilities = ownCapabilities,
            onAction = { action ->
                composerViewModel.performMessageAction(action)
                listViewModel.performMessageAction(action)
            },
            onMessageSelected = { listViewModel.onMessageSelected(message) },
            modifier = modifier,
            onDismiss = { listViewModel.dismissMenu() },
        )
    }
}

@Composable
private fun MessagesScreenReactionsPicker(
    columnScope: BoxScope,
    listViewModel: MessageListViewModel,
    composerViewModel: MessageComposerViewModel,
    selectedEvent: EventSender?,
    message: Message,
) {
    // Shown only for a ReactionEvent with a non-empty message id, using the same 150 ms exit
    // timing as the menus.
    AnimatedVisibility(
        visible = selectedEvent is ReactionEvent && message.id.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(150)),
    ) {
        // The height is capped at 400 dp and wraps its content. The slide lambdas return the full
        // height, so the picker slides in from just below its final position and leaves the same
        // way.
        val modifier = with(columnScope) { Modifier.align(Alignment.BottomCenter) }
            .heightIn(max = 400.dp)
            .wrapContentHeight()
            .animateEnterExit(
                enter = slideInVertically(animationSpec = tween()) { it },
                exit = slideOutVertically(animationSpec = tween(150)) { it },
            )

        // A chosen reaction arrives as an action and takes the same composer-then-list path as the
        // menu actions.
        ReactionsPicker(
            message = message,
            onReactionSelected = { action ->
                composerViewModel.performMessageAction(action)
                listViewModel.performMessageAction(action)
            },
            modifier = modifier,
            onDismiss = { listViewModel.dismissMenu() },
        )
    }
}
