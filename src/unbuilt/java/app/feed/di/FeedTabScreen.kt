package app.feed.di

import action.UserAction.FeedPostAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.variant.Variant
import com.evsara.admin.presentation.ui.feed.main.tab.FeedBaseViewModel
import common.alert.AlertState
import common.alert.views.warningAlert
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
    // Each collected flow recomposes this screen on change, so the list, variant flags and dialog
    // stay in step with the view model.
    val state by viewModel.state.collectAsState()
    val variantState by viewModel.variant.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()

    FeedListContentLayout(
        postItemsState = state,
        padding = contentPadding,
        lazyListState = lazyListState,
        loadNextPage = viewModel::loadNextPage,
        isTertiaryContent = variantState is Variant.Tertiary,
        isSecondaryContent = variantState is Variant.Secondary,
        onRefreshAction = viewModel::refresh,
        onActionClick = viewModel::onActionClick,
        onMenuOptionClick = viewModel::onOptionsClick,
        onCommentClick = viewModel::onCommentClick,
        onShareClick = viewModel::onShareClick,
        onItemClick = { postItem ->
            viewModel.sendAction(FeedPostAction.ItemClicked(postItem.id))
            navigator.onRangeSelected(viewModel.feedId, postItem.id)
        },
    )

    // Runs on every recomposition alongside the list, so feed item events are handled while this
    // screen is shown.
    handleFeedItemEvent(
        navigator = navigator,
        viewModel = viewModel
    )

    // The smart cast does not apply to a delegated property, so the explicit cast is needed; the
    // alert stays shown until dismissError changes the dialog state.
    if (dialogState is AlertState.ErrorDialog) {
        warningAlert(
            message = (dialogState as AlertState.ErrorDialog).message,
            onDismiss = viewModel::dismissError,
        )
    }
}
