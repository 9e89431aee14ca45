/*
 * Draws the giveaway list screen: a scrolling-toolbar page holding tabs, a search-and-sort bar,
 * and a content area that shows a giveaway grid, an empty message, or a placeholder grid.
 * GiveawayListScreen holds no data of its own. Everything it shows arrives in viewState and the
 * two flags, and every user action leaves through a callback. One of two remembered grid states is
 * picked per tab and shared with LoadMoreEffect and the data grid. Pull-to-refresh is attached to
 * the content column, and its indicator is layered over that column inside a Box.
 */
package giveaway.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.fullscreen.ScrollableToolbarScreen
import app.giveaway.ui.GiveawaySearchAndSortingLayout
import app.giveaway.views.GiveawayListItem
import app.giveaway.views.GiveawayListLayout
import app.giveaway.views.LoadingItem
import app.giveaway.views.giveawayPlaceholders
import app.giveaway5.GiveawayListType
import app.giveaway5.GiveawayListViewState
import app.resources.R
import app.ui.paging.LoadMoreEffect
import app.ui.tabs.FeedTab
import app.ui.tabs.TabColors
import app.ui.tabs.TabsLayout
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography

/**
 * Renders the screen once for each state that GiveawayListViewStateProvider supplies, with
 * refreshing and paging turned off and every callback a no-op, so input does nothing in the
 * preview.
 */
@Preview
@Composable
private fun GiveawayListPreview(
    @PreviewParameter(GiveawayListViewStateProvider::class) viewState: GiveawayListViewState
) {
    GiveawayListScreen(
        viewState = viewState,
        isRefreshing = false,
        isLoadMoreEnabled = false,
        onRefreshRequest = {},
        loadMoreItems = {},
        onTabChange = {},
        onSearchStateChange = {},
        onSearchQueryChange = {},
        onFilterClick = {},
        onItemClick = {}
    )
}

@Composable
internal fun GiveawayListScreen(
    viewState: GiveawayListViewState,
    isRefreshing: Boolean,
    isLoadMoreEnabled: Boolean,
    onRefreshRequest: () -> Unit,
    loadMoreItems: () -> Unit,
    onTabChange: (FeedTab) -> Unit,
    onSearchStateChange: (Boolean) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onFilterClick: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    // Both grid states are remembered on every composition, whichever tab is shown, so each keeps
    // its own scroll position while the other is in use.
    val activeGridState = rememberLazyGridState()
    val otherGridState = rememberLazyGridState()
    // selectedTabPosition must be a valid index into tabs. The tab's type is compared with the
    // ordinal of ACTIVE, so every tab that is not ACTIVE shares otherGridState and therefore one
    // scroll position.
    val gridState = if (viewState.tabs[viewState.selectedTabPosition].type == GiveawayListType.ACTIVE.ordinal) {
        activeGridState
    } else {
        otherGridState
    }
    // LoadMoreEffect receives the grid state picked above, so it is paired with whichever grid the
    // selected tab uses.
    LoadMoreEffect(gridState, loadMoreItems)
    // The pull state calls onRefreshRequest when the user completes a pull. The isRefreshing flag
    // from the caller decides whether the indicator keeps spinning.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefreshRequest)
    ScrollableToolbarScreen(
        title = stringResource(id = R.string.giveaway_list_title)
    ) { paddingValues ->
        Box {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState, enabled = viewState.state !is GiveawayListViewState.ContentState.Loading)
            ) {
                TabsLayout(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.appShapes.small),
                    colors = TabColors.defaultColors(
                        buttonColors = ButtonColors.of(MaterialTheme.appColors.surface, MaterialTheme.appColors.primaryText)
                    ),
                    items = viewState.tabs,
                    selectedItemPosition = viewState.selectedTabPosition,
                    onSelectTab = onTabChange
                )
                // appShapes.small is used here as a Dp value for the vertical gap, matching the
                // horizontal padding of the tabs.
                Spacer(modifier = Modifier.height(height = MaterialTheme.appShapes.small))
                GiveawaySearchAndSortingLayout(
                    searchText = viewState.searchQuery,
                    isSearchByTextInput = viewState.isSearchingByKeywords,
                    sortName = viewState.selectedSortItemName,
                    onSearchStateChange = onSearchStateChange,
                    onSortSelectRequest = onFilterClick,
                    onSearchFieldTextChange = onSearchQueryChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.appShapes.small),
                    backgroundColor = MaterialTheme.appColors.surface
                )
                Spacer(modifier = Modifier.height(height = MaterialTheme.appShapes.small))
                // The state is bound to a val so the Empty branch can read title and message
                // through a smart cast.
                when (val state = viewState.state) {
                    is GiveawayListViewState.ContentState.Data -> {
                        // Only this branch passes gridState, so both the scroll position and the
                        // paging effect apply to real data, not to placeholders.
                        GiveawayListLayout(
                            lazyGridState = gridState,
                            items = {
                                val giveaways = (viewState.state as GiveawayListViewState.ContentState.Data).giveaways
                                items(items = giveaways, key = { it.id }) { giveaway ->
                                    GiveawayListItem(
                                        giveaway = giveaway,
                                        onClick = { onItemClick(giveaway.id) }
                                    )
                                }
                                if (isLoadMoreEnabled) {
                                    // This loading cell is added after the last giveaway only
                                    // while the caller reports that more pages can load. It acts
                                    // as a footer for the grid.
                                    item { LoadingItem() }
                                }
                            }
                        )
                    }
                    is GiveawayListViewState.ContentState.Empty -> {
                        // verticalScroll lets a long title or message scroll instead of being
                        // clipped. The extraLarge horizontal padding keeps the centered text away
                        // from the screen edges.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(state = rememberScrollState())
                                .padding(horizontal = MaterialTheme.appShapes.extraLarge),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.weight(2f))
                            Text(
                                text = state.title,
                                color = MaterialTheme.appColors.primaryText,
                                style = MaterialTheme.appTypography.titleSmall,
                                textAlign = TextAlign.Center
                            )
                            // The message is optional. When it is null, neither its spacer nor its
                            // text is emitted, leaving the title alone.
                            state.message?.let { message ->
                                Spacer(modifier = Modifier.height(height = MaterialTheme.appShapes.extraSmall))
                                Text(
                                    text = message,
                                    color = MaterialTheme.appColors.secondaryText,
                                    style = MaterialTheme.appTypography.bodySmall,
                                    textAlign = TextAlign.Center
                                )
                            }
                            Spacer(modifier = Modifier.weight(4f))
                        }
                    }
                    is GiveawayListViewState.ContentState.Loading -> {
                        // Placeholders are drawn without a grid state argument, so neither tab's
                        // remembered scroll position is used or changed during loading.
                        GiveawayListLayout(
                            items = { giveawayPlaceholders() }
                        )
                    }
                }
            }
            // The indicator sits outside the Column but inside the Box, so it overlays the top
            // center of the content. It gets the same paddingValues so it appears below the
            // toolbar, not behind it.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .padding(paddingValues)
                    .align(Alignment.TopCenter)
            )
        }
    }
}
