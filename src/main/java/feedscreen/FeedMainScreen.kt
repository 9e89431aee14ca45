/*
 * Lays out the feed screen as a full-size box that draws the feed content first and then puts a
 * fixed header and a floating add button over it. The header holds the title, the facility filter
 * row and the tab row. FeedMainScreen collects the main view model's view state, filter actions
 * and UI events. It picks which tab view model and list state go to feedTabScreen by the current
 * tab. A chosen filter is handed to both tab view models and then acknowledged, and an error alert
 * stays up until it is dismissed.
 */
package feedscreen

import alerts.WarningAlert
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.main.FeedMainViewModel
import app.variant.Filter
import app.variant.FeedFilterAction
import app.variant.FeedMainViewState
import app.variant.FeedTabKind
import com.evsara.admin.presentation.ui.feed.main.tab.FeedPublishedTabViewModel
import com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.ui.tabs.FeedTab
import app.ui.tabs.TabsLayout
import dialog.DialogState
import dimens.headerDimens
import app.feed2.FeedState
import feedfilter.FacilityFilters
import feed.list.views.FeedListLayout
import feed.list.views.ReservationPreviewProvider
import app.feed.di.feedTabScreen
import feed.navigation.ChangeListener
import ui.styles2.appColors
import theme.sizes
import ui.styles2.spacing
import toolbar.ToolbarTitle

/**
 * Holds no state of its own and draws only what it is given. Content gets padding so that it
 * starts below the header and ends above the add button. The header and button are drawn after it
 * in the same Box, so they sit on top of any content that scrolls under them.
 */
@Composable
private fun FeedMainLayout(
    state: FeedMainViewState,
    onFilterChange: (Filter) -> Unit,
    onTabChange: (FeedTab) -> Unit,
    onAddClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The header is taller when the filter row is shown
        val padding = if (state.filters.isNotEmpty()) {
            MaterialTheme.headerDimens.heightWithFilters
        } else {
            MaterialTheme.headerDimens.height
        }
        // The top padding uses the same value as the header Column's height, so the first list
        // item starts exactly at the header's lower edge. The bottom padding is fabSize plus
        // extraLarge, which is more than the button's own bottom offset of large, so the last item
        // can scroll clear of the button.
        val paddingValues = PaddingValues(
            start = MaterialTheme.spacing.medium,
            top = padding,
            end = MaterialTheme.spacing.medium,
            bottom = MaterialTheme.sizes.fabSize + MaterialTheme.spacing.extraLarge
        )

        // Content is drawn before the header, and Box stacks later children above earlier ones.
        content(paddingValues)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(padding)
                .background(MaterialTheme.appColors.surface)
        ) {
            Box {
                ToolbarTitle(
                    title = stringResource(R.string.Feed_Title),
                    backgroundColor = MaterialTheme.appColors.surface
                )
            }
            // state.color is a packed Long colour, and a null value falls back to the theme's
            // primary colour for the filter row.
            val filterColor = state.color?.let { Color(it) }
            FacilityFilters(
                color = filterColor ?: MaterialTheme.appColors.primary,
                filters = state.filters,
                selectedPosition = state.selectedFilterPosition,
                onFilterChange = onFilterChange
            )
            // Tab clicks go only to onTabChange; which tab's content shows depends on
            // state.currentTab, not on the index chosen here.
            TabsLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                tabs = state.tabs,
                selectedIndex = state.selectedTabPosition,
                onTabChange = onTabChange
            )
            // This spacer sits inside the fixed header height, so it does not add to the header's
            // total size.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }

        // Its size uses sizes.fabSize, the same value that reserves the content's bottom padding,
        // so changing one without the other can hide the last list items.
        FloatingActionButton(
            onClick = onAddClick,
            modifier = Modifier
                .padding(end = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.large)
                .size(MaterialTheme.sizes.fabSize)
                .align(Alignment.BottomEnd),
            shape = CircleShape,
            containerColor = MaterialTheme.appColors.primary,
            contentColor = MaterialTheme.appColors.onPrimary
        ) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}

/**
 * Renders the layout with a fixed state of two tabs and three filters with the first of each
 * selected. The feed list comes from ReservationPreviewProvider, and every callback does nothing.
 */
@Preview
@Composable
private fun FeedMainPreview(
    @PreviewParameter(provider = ReservationPreviewProvider::class) feed: FeedState
) {
    FeedMainLayout(
        state = FeedMainViewState(
            listOf(
                FeedTab(0, "Published", null),
                FeedTab(1, "Scheduled", null)
            ),
            0,
            currentTab = FeedTabKind.PUBLISHED,
            filters = listOf(
                Filter.NoFilter,
                Filter.Facility(1, "", "Maple Yard"),
                Filter.Facility(1, "", "Cedar Pit")
            ),
            selectedFilterPosition = 0,
            color = 0L,
        ),
        onFilterChange = {},
        onTabChange = {},
        onAddClick = {},
        content = {
            FeedListLayout(
                viewState = feed,
                onRefreshRequest = {},
                isRefreshing = false,
                isLoadingMore = false,
                loadMoreItems = {},
                contentPadding = it
            )
        }
    )
}

/**
 * The add button passes model.facilityId to the navigator, read when it is clicked. Tab content
 * gets the layout's top and bottom padding with start and end set again to medium spacing.
 */
@Composable
internal fun FeedMainScreen(navigator: ChangeListener, model: FeedMainViewModel = injectViewModel()) {
    val state by model.viewState.collectAsState()
    val filterAction by model.filterActions.collectAsState()
    val dialogState by model.uiEvents.collectAsState()
    // Both tab view models are obtained on every composition, even for the hidden tab, so a filter
    // choice below reaches both tabs.
    val publishedTabViewModel: FeedPublishedTabViewModel = injectViewModel()
    // List states are remembered here, outside the when branches, so each tab keeps its scroll
    // position when the user switches away and back.
    val publishedListState = rememberLazyListState()
    val scheduledTabViewModel: FeedScheduledTabViewModel = injectViewModel()
    val scheduledListState = rememberLazyListState()
    FeedMainLayout(
        state = state,
        onFilterChange = model::onFilterChange,
        onTabChange = model::onTabChange,
        onAddClick = { navigator.onIndexSelected(model.facilityId) }
    ) { paddingValue ->
        val tabPadding = PaddingValues(
            start = MaterialTheme.spacing.medium,
            top = paddingValue.calculateTopPadding(),
            end = MaterialTheme.spacing.medium,
            bottom = paddingValue.calculateBottomPadding()
        )
        // Only PUBLISHED and SCHEDULED draw content; any other tab kind leaves the area below the
        // header empty.
        when (state.currentTab) {
            FeedTabKind.PUBLISHED -> feedTabScreen(
                contentPadding = tabPadding,
                lazyListState = publishedListState,
                navigator = navigator,
                viewModel = publishedTabViewModel,
            )

            FeedTabKind.SCHEDULED -> feedTabScreen(
                contentPadding = tabPadding,
                lazyListState = scheduledListState,
                navigator = navigator,
                viewModel = scheduledTabViewModel,
            )

            else -> {}
        }
    }

    // Hands the chosen facility filter to both tabs, then clears the pending action
    if (filterAction is FeedFilterAction.SelectedFilter) {
        // The filter side effect runs during composition, not in an effect block;
        // acknowledgeEvent resets filterActions so the next recomposition skips this branch and
        // the filter is applied once per selection.
        publishedTabViewModel.selectFilter((filterAction as FeedFilterAction.SelectedFilter).filter)
        // The explicit casts are needed because a property-delegated local such as filterAction
        // cannot be smart cast after the is check.
        scheduledTabViewModel.selectFilter((filterAction as FeedFilterAction.SelectedFilter).filter)
        model.acknowledgeEvent()
    }

    // The alert stays in composition for as long as uiEvents holds an ErrorDialog, and dismissing
    // it calls acknowledgeGeneralEvent.
    if (dialogState is DialogState.ErrorDialog) {
        WarningAlert(
            ui = (dialogState as DialogState.ErrorDialog).alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}
