/*
 * Shows the list of chat channels using the chat library's channel list view model, plus a loading
 * placeholder and an empty prompt. ChannelsScreen builds the view model and reports the channel
 * count to its caller once loading ends. It then picks one of three bodies: placeholder rows, the
 * empty prompt, or one clickable row per channel item. ChannelsLayout puts a round add button and
 * a search field around that body; the search text lives in caller-owned state and is sent to the
 * view model as a channel query. Back presses first clear a selected channel and leave the screen
 * only when none is selected.
 */
package channelscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.compose.ui.components.avatar.ChannelAvatar
import common.ui.buttons.TextButton
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel as ChannelsViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory as ChannelsViewModelFactory
import io.getstream.chat.android.compose.state.channels.list.ItemState as ListItemState
import io.getstream.chat.android.compose.state.channels.list.SearchQuery
import io.getstream.chat.android.client.ChatClient as MessagingClient
import chat.support.ChannelAvatarMembers
import io.getstream.chat.android.ui.common.helper.DateFormatter
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.ChatTheme as ChatUiTheme
import ui.indicators.HorizontalSeparatorLine
import ui.indicators.roundedShimmer
import ui.indicators.shimmer
import com.evsara.admin.R
import app.ui.textfield.SearchTextField
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import theme.iconSizes
import ui.styles2.spacing
import app.fullscreen.ScrollableToolbarScreen
import toolbar.ToolbarLayout

/**
 * Passed to the view model factory after the client, sort and null filter, in this order: channel
 * limit, member limit, message limit.
 */
const val CHANNEL_LIMIT = 30
const val MESSAGE_LIMIT = 1
const val MEMBER_LIMIT = 30

@Composable
private fun ChannelAvatarLayout(channelItem: ListItemState.ChannelItemState, user: User) {
    val members = channelItem.channel.members
    val channel = remember(members, user) {
        channelItem.channel.copy(
            members = ChannelAvatarMembers.membersFor(channelItem.channel, user)
        )
    }

    // The user is passed as the second positional argument. The end padding is fixed at 4.dp,
    // while the other sides use the theme's channel item paddings.
    ChannelAvatar(
        channel = channel,
        user,
        modifier = Modifier
            .padding(
                start = ChatUiTheme.dimens.channelItemHorizontalPadding,
                top = ChatUiTheme.dimens.channelItemVerticalPadding,
                end = 4.dp,
                bottom = ChatUiTheme.dimens.channelItemVerticalPadding,
            )
            .size(ChatUiTheme.dimens.channelAvatarSize),
    )
}

/**
 * The caller owns query. Each edit writes query before calling onQueryChanged, so the field and
 * the view model receive the same text.
 */
@Composable
private fun ChannelsLayout(
    query: MutableState<String>,
    isSearchVisible: Boolean,
    onQueryChanged: (String) -> Unit,
    onToolbarActionClicked: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Both this floating button and the toolbar's add icon call onToolbarActionClicked, so the
    // screen has two entry points to the same action.
    ChannelsScreenContainer(
        onToolbarActionClicked = onToolbarActionClicked,
        actionContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = MaterialTheme.spacing.medium,
                        bottom = MaterialTheme.spacing.medium,
                    )
            ) {
                // Modifier order matters here. The circle is sized first, then the shadow is
                // drawn, then it is filled with the primary colour, and only then made clickable,
                // so the click area is the circle's bounds. It sits at the bottom end of a
                // full-width box inset by medium spacing.
                Box(
                    modifier = Modifier
                        .size(MaterialTheme.iconSizes.actionButton)
                        .shadow(elevation = 2.dp, shape = CircleShape)
                        .background(MaterialTheme.appColors.primary, CircleShape)
                        .clickable { onToolbarActionClicked() }
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon is tinted with the chat background colour, so it shows against the
                    // primary-coloured circle.
                    Image(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(ChatUiTheme.colors.appBackground),
                    )
                }
            }
        },
        content = { paddingValues ->
            if (isSearchVisible) {
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.medium),
                    value = query.value,
                    label = stringResource(id = R.string.search),
                    onValueChange = { newQuery ->
                        query.value = newQuery
                        onQueryChanged(newQuery)
                    },
                )
            }

            content.invoke(paddingValues)
        },
    )
}

@Preview
@Composable
private fun ChannelsPreview() {
    // Preview with empty query state, search visible and the loading placeholders as the body.
    ChatTheme {
        ChannelsLayout(
            query = remember { mutableStateOf("") },
            isSearchVisible = true,
            onQueryChanged = {},
            onToolbarActionClicked = {},
            content = { ChatMainItemsLoadingLayout() },
        )
    }
}

@Composable
fun ChannelsScreen(
    onChannelsLoaded: (Int) -> Unit,
    onNewChannelClick: () -> Unit,
    onChannelClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    // viewModel() uses the factory only when no view model exists yet for the current owner. The
    // sort (descending by "last_updated"), the null filter and the limits are therefore fixed for
    // that view model's lifetime.
    val viewModel: ChannelsViewModel = viewModel(
        factory = ChannelsViewModelFactory(
            MessagingClient.instance(),
            QuerySortByField.descByName("last_updated"),
            null,
            CHANNEL_LIMIT,
            MEMBER_LIMIT,
            MESSAGE_LIMIT,
        )
    )
    val currentChannel by viewModel.selectedChannel
    val context = LocalContext.current
    // The formatter is built from the context of the first composition and reused afterwards.
    val handler = remember {
        DateFormatter.from(context)
    }

    // Keyed on the loading flag and the channel count, so the count is reported once loading has
    // finished and again whenever it changes.
    val loadedState = viewModel.channelsState
    LaunchedEffect(viewModel, loadedState.isLoading, loadedState.channels.size) {
        // For example, if loading ends with 12 channels, 12 is reported; a later change to 13
        // reports 13. While a reload has isLoading true, nothing is reported until it finishes.
        if (!loadedState.isLoading) {
            onChannelsLoaded(loadedState.channels.size)
        }
    }

    ChatTheme(dateFormatter = handler) {
        // rememberSaveable keeps the typed query across recreation of the composition's saved
        // state.
        val query = rememberSaveable { mutableStateOf("") }
        ChannelsLayout(
            query = query,
            isSearchVisible = viewModel.channelsState.channels.isNotEmpty() || query.value.isNotEmpty(),
            onQueryChanged = { viewModel.setSearchQuery(SearchQuery.Channels(it)) },
            onToolbarActionClicked = onNewChannelClick,
            content = { _ ->
                val listState = viewModel.channelsState
                when {
                    // Loading is checked first, so placeholders show even when earlier channels
                    // are present.
                    listState.isLoading -> ChatMainItemsLoadingLayout()
                    // The empty prompt is shown only when there are no channels and no query. An
                    // empty result for a non-empty query falls to the else branch, which draws no
                    // rows under the search field.
                    listState.channels.isEmpty() && query.value.isEmpty() ->
                        EmptyLayout(onToolbarActionClicked = onNewChannelClick)
                    else -> {
                        // The user is read once per composition of this body. While it is null,
                        // rows show only the channel name, without an avatar.
                        val user = viewModel.user.value
                        // Entries of the channels list that are not ChannelItemState are skipped.
                        listState.channels.filterIsInstance<ListItemState.ChannelItemState>().forEach { item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onChannelClick(item.channel.cid) },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                if (user != null) {
                                    ChannelAvatarLayout(channelItem = item, user = user)
                                }
                                Text(text = item.channel.name)
                            }
                        }
                    }
                }
            },
        )
    }

    // Always enabled, so this screen handles every back press itself instead of leaving it to the
    // default back behaviour.
    BackHandler(enabled = true) {
        when (currentChannel) {
            null -> onBackClick()
            else -> viewModel.selectChannel(null)
        }
    }
}

@Composable
fun ChannelsScreenContainer(
    onToolbarActionClicked: () -> Unit,
    actionContent: (@Composable BoxScope.() -> Unit)? = {},
    content: @Composable (PaddingValues) -> Unit
) {
    ScrollableToolbarScreen(
        toolbar = { _ ->
            ToolbarLayout(
                title = {
                    Text(
                        text = stringResource(id = R.string.chats),
                        modifier = Modifier.align(Alignment.CenterStart),
                    )
                },
                actions = {
                    IconButton(onClick = onToolbarActionClicked) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_add),
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        bottomBar = actionContent ?: {},
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ChatUiTheme.colors.appBackground)
                    .padding(top = paddingValues.calculateTopPadding())
            ) {
                content(paddingValues)
            }
        }
    )
}

@Composable
private fun ChatLoadingItemLayout() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.medium)
    ) {
        Box(modifier = Modifier
            .size(50.dp)
            .background(MaterialTheme.appColors.placeholder, CircleShape)
            .shimmer(shape = CircleShape)
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

        Column {
            // SpaceBetween pushes the 34.dp bar to the far end of the line.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Box(
                    modifier = Modifier
                        .width(144.dp)
                        .height(18.dp)
                        .roundedShimmer()
                )
                Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                Box(
                    modifier = Modifier
                        .width(34.dp)
                        .height(18.dp)
                        .roundedShimmer()
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(18.dp)
                    .roundedShimmer()
            )
        }
    }
}

@Composable
fun ChatMainEmptyLoadingLayout() {
    ChatTheme {
        ChatMainItemsLoadingLayout()
    }
}

@Composable
private fun ChatMainItemsLoadingLayout() {
    Column(
        Modifier.fillMaxWidth()
    ) {
        // Four placeholder rows with a separator after indices 0, 1 and 2 only, giving three
        // separators and none after the last row.
        repeat(4) { index ->
            Column {
                ChatLoadingItemLayout()
                if (index < 3) {
                    HorizontalSeparatorLine()
                }
            }
        }
    }
}

@Composable
private fun EmptyLayout(onToolbarActionClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MaterialTheme.spacing.large,
                end = MaterialTheme.spacing.large,
                bottom = MaterialTheme.spacing.extraLarge,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.no_channels),
            color = MaterialTheme.appColors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.title,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Text(
            text = stringResource(id = R.string.start_chat),
            color = MaterialTheme.appColors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        TextButton(
            onClick = onToolbarActionClicked,
            text = stringResource(id = R.string.new_chat),
            colors = MaterialTheme.buttonColors.primary,
            dimens = MaterialTheme.buttonDimens.medium,
            paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun EmptyPreview() {
    // Preview of the empty prompt with a no-op action.
    EmptyLayout(onToolbarActionClicked = {})
}

@Preview(showBackground = true)
@Composable
private fun LoadingPreview() {
    // Preview of the four placeholder rows without ChatTheme.
    ChatMainItemsLoadingLayout()
}
