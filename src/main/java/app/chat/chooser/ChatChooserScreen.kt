/*
 * Shows a screen for picking a chat. ChatChooserScreen collects the view model's UI state and
 * event state, passes the UI state to ChatChooserLayout, and handles a Close event by navigating
 * back and then acknowledging it. ChatChooserLayout wraps everything in a toolbar screen and
 * branches on the state. Content draws a two-column grid of chat cards, and Loading draws one row
 * of two shimmer placeholders. Tapping a card sends the chat item back to the view model's
 * onChatSelected.
 */
package app.chat.chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.fullscreen.ScrollableToolbarScreen
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserEvent
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserState
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatItem
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.navigation.HomeNavigator
import app.navigation.MenuItem
import ui.home.MenuItemCard
import ui.indicators.roundedShimmer
import ui.styles2.spacing

@Composable
fun ChatChooserScreen(
    homeNavigator: HomeNavigator,
    model: ChatChooserViewModel = injectViewModel(),
) {
    // collectAsState makes this composable recompose whenever either flow emits, and .value reads
    // the latest state on each recomposition.
    val uiState = model.uiState.collectAsState().value
    val eventState = model.eventState.collectAsState().value

    ChatChooserLayout(
        state = uiState,
        onChatSelected = {
            model.onChatSelected(it)
        }
    )

    // These calls run directly in composition, not inside an effect, so every recomposition that
    // still sees Close calls back() again until the event state changes.
    when (eventState) {
        ChatChooserEvent.Idle -> {}
        is ChatChooserEvent.Close -> {
            homeNavigator.back()
            // The event is acknowledged only after navigating, so that back() has already been
            // requested by the time the view model is told.
            model.acknowledgeEvent()
        }
    }
}

@Composable
private fun ChatChooserLayout(
    state: ChatChooserState,
    onChatSelected: (ChatItem) -> Unit,
) {
    val title = stringResource(id = R.string.Chat_ChatChooser_Title)

    // The scaffold supplies paddingValues for its toolbar, and both branches apply them so their
    // content starts below it.
    ScrollableToolbarScreen(
        title = title,
    ) { paddingValues: PaddingValues ->
        when (state) {
            is ChatChooserState.Content -> {
                ChatChooserContent(
                    state = state,
                    paddingValues = paddingValues,
                    onChatSelected = onChatSelected,
                )
            }
            ChatChooserState.Loading -> {
                ChatChooserLoadingLayout(paddingValues)
            }
        }
    }
}

@Composable
private fun ChatChooserContent(
    state: ChatChooserState.Content,
    paddingValues: PaddingValues,
    onChatSelected: (ChatItem) -> Unit,
) {
    val spacing = MaterialTheme.spacing.medium
    val items = state.items

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        // With two fixed columns, five items produce three rows and the last row holds one card;
        // the same spacing value serves as the outer padding and as both gaps.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // Each item takes exactly one of the two columns, so no card stretches across a row.
            items(
                items = items,
                span = { GridItemSpan(1) },
            ) { chatItem ->
                ChatItemLayout(
                    chatItem = chatItem,
                    onChatSelected = onChatSelected,
                )
            }
        }
    }
}

@Composable
private fun ChatChooserLoadingLayout(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        // This spacer reproduces the top contentPadding of the grid, so the placeholder row sits
        // where the first row of cards will appear.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        ChatItemLoadingLayout()
    }
}

@Preview
@Composable
private fun ChatChooserScreenPreview(
    @PreviewParameter(ChatMessagesPreviewProvider::class) state: ChatChooserState,
) {
    ChatChooserLayout(
        state = state,
        onChatSelected = {},
    )
}

@Composable
private fun ChatItemLoadingLayout(
    modifier: Modifier = Modifier,
) {
    val spacing = MaterialTheme.spacing.medium

    // The horizontal padding and gap mirror the grid's side padding and column gap, and the
    // vertical padding is zero because the spacer above already supplies the top offset.
    Row(
        modifier = modifier
            .padding(
                horizontal = spacing,
                vertical = 0.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Each box has weight 1f, so the two boxes split the row width equally, just like the two
        // grid columns.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(108.dp)
                .roundedShimmer(),
        )

        Box(
            modifier = Modifier
                .weight(1f)
                .height(108.dp)
                .roundedShimmer(),
        )
    }
}

/** One chat to choose: its card as Home's menu shows it (icon, unread badge, title). */
@Composable
private fun ChatItemLayout(
    chatItem: ChatItem,
    onChatSelected: (ChatItem) -> Unit,
) {
    // The click handler passes the original chatItem, not the wrapper MenuItem, so the callback
    // receives the chat itself.
    MenuItemCard(menuItem = MenuItem(MenuItem.Kind.CHAT, 0, chatItem.content), onClick = { onChatSelected(chatItem) })
}
