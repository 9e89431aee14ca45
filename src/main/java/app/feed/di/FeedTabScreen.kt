/*
 * Renders the feed list from three view-model flows and sends list gestures back to view-model
 * methods. The UI state flow supplies the list content. The load state flow decides whether the
 * refresh or load-more indicator shows. The UI events flow decides whether an error alert is
 * drawn. Tapping an item records a tracking event and then navigates with the facility id and the
 * item id; other feed item events are left to handleFeedItemEvent.
 */
package app.feed.di

import feed.analytics.FeedActions.FeedPostAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.variant.Variant
import com.evsara.admin.presentation.ui.feed.main.tab.FeedBaseViewModel
import alerts.WarningAlert
import dialog.DialogState
import feed.events.handleFeedItemEvent
import feed.list.views.FeedListContentLayout
import feed.navigation.ChangeListener

@Composable
fun feedTabScreen(
    contentPadding: PaddingValues,
    lazyListState: LazyListState,
    navigator: ChangeListener,
    viewModel: FeedBaseViewModel,
) {
    // Each collectAsState call recomposes this screen whenever its flow emits, so the list, the
    // indicators and the alert always show the latest values.
    val state by viewModel.getUiStateFlow().collectAsState()
    // Tertiary maps to refreshing and Secondary to loading more; any other variant shows neither
    // indicator, and the two can never be true together.
    val variantState by viewModel.getLoadState().collectAsState()
    val dialogState by viewModel.uiEvents.collectAsState()

    // Paging, refresh and item actions go straight to view-model method references; only the tap
    // handler adds tracking ahead of navigation.
    FeedListContentLayout(
        viewState = state,
        contentPadding = contentPadding,
        listState = lazyListState,
        loadMoreItems = viewModel::loadNextPage,
        isRefreshing = variantState is Variant.Tertiary,
        isLoadingMore = variantState is Variant.Secondary,
        onRefreshRequest = viewModel::refresh,
        onItemReaction = viewModel::onActionClick,
        onItemOptions = viewModel::onOptionsClick,
        onItemComment = viewModel::onCommentClick,
        onItemShare = viewModel::onShareClick,
        onItemTap = { postItem ->
            viewModel.trackEvent(FeedPostAction.ItemClicked(postItem.id))
            navigator.onRangeSelected(viewModel.facilityId, postItem.id)
        },
    )

    handleFeedItemEvent(
        navigator = navigator,
        viewModel = viewModel
    )

    // The smart cast does not apply to a delegated property, so the explicit cast is needed; the
    // alert stays shown until acknowledgeGeneralEvent changes the dialog state.
    if (dialogState is DialogState.ErrorDialog) {
        WarningAlert(
            ui = (dialogState as DialogState.ErrorDialog).alert,
            onDismiss = viewModel::acknowledgeGeneralEvent,
        )
    }
}
