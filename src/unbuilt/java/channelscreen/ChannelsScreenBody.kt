/*
 * Lays out the screen's channel list, connecting ChannelList to the view model and to slots for
 * loading, loading more, empty results, empty search results and dividers. A click on a channel
 * reports only its id through onChannelId, and a long click selects the channel in the view model.
 * The shared query state goes to the search bar shown when a search finds nothing.
 */
package channelscreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import channellist.ChannelList
import theme.dimens
import viewmodel.ChannelsViewModel

@Composable
fun ChannelsScreenBody(
    paddingValues: PaddingValues,
    viewModel: ChannelsViewModel,
    onChannelId: (String) -> Unit,
    query: MutableState<String>,
    onBack: () -> Unit
) {
    // The bottom padding adds the bottom inset from paddingValues to the normal screen padding;
    // for example, an inset of 56.dp plus 16.dp gives 72.dp. The click forwarder is remembered
    // with onChannelId as its key, so the same instance is reused until that callback changes.
    ChannelList(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start = MaterialTheme.dimens.screenPadding,
            end = MaterialTheme.dimens.screenPadding,
            top = MaterialTheme.dimens.screenPadding,
            bottom = paddingValues.calculateBottomPadding() + MaterialTheme.dimens.screenPadding
        ),
        onChannelLongClick = ChannelSelectForwarder(viewModel),
        viewModel = viewModel,
        onChannelClick = remember(onChannelId) { ChannelIdForwarder(onChannelId) },
        loadingContent = { ChannelsLoading() },
        emptyContent = {
            ContentSlot(onBack)
        },
        emptySearchContent = {
            SearchBar(query, viewModel)
        },
        loadingMoreContent = { ChannelsLoadingMore() },
        channelContent = { itemState ->
            ChannelListContent(
                itemState = itemState,
                viewModel = viewModel,
                onChannelId = onChannelId
            )
        },
        divider = { ChannelsDivider() }
    )
}
