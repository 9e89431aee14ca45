/*
 * Renders a single feed post on a toolbar screen titled from a string resource, inside a
 * vertically scrolling, padded box. The caller supplies a FeedPostState: a loaded state draws the
 * post through FeedItemLayout with every tap reported back up, and the loading state draws a
 * placeholder instead. A preview drives the same screen with states from PreviewStateProvider.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.feed2.FeedItemViewData
import app.fullscreen.ScrollableToolbarScreen
import feed.list.views.FeedItemLayout
import feed.list.views.FeedItemLoadingLayout
import feed.list.views.getFeedItemOptions
import com.evsara.admin.R
import feedpost.FeedPostState
import ui.styles2.appColors
import ui.styles2.spacing

/**
 * Rendered once for each state PreviewStateProvider supplies, so both the loaded and loading
 * branches can be checked; every callback is a no-op, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun SingleFeedPostPreview(
    @PreviewParameter(PreviewStateProvider::class) viewState: FeedPostState,
) {
    SingleFeedPostScreen(
        viewState = viewState,
        onPostedByClick = {},
        onActionClick = {},
        onOptionsClick = {},
        onLikeClick = {},
        onCommentClick = {},
        onShareClick = {},
    )
}

/**
 * Holds no state of its own: the caller owns viewState and handles every click, each of which
 * receives the post's FeedItemViewData.
 */
@Composable
fun SingleFeedPostScreen(
    viewState: FeedPostState,
    onPostedByClick: (FeedItemViewData) -> Unit,
    onActionClick: (FeedItemViewData) -> Unit,
    onOptionsClick: (FeedItemViewData) -> Unit,
    onLikeClick: (FeedItemViewData) -> Unit,
    onCommentClick: (FeedItemViewData) -> Unit,
    onShareClick: (FeedItemViewData) -> Unit,
) {
    // The content lambda receives the toolbar screen's padding, and the scroll state is remembered
    // so the scroll position survives recomposition.
    ScrollableToolbarScreen(
        backgroundColor = MaterialTheme.appColors.background,
        title = stringResource(R.string.Feed_SinglePost_Title),
        isToolbarPinned = true,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    // Top and bottom come from the toolbar screen; the bottom gets extra spacing
                    PaddingValues(
                        start = MaterialTheme.spacing.horizontalPadding,
                        top = paddingValues.calculateTopPadding(),
                        end = MaterialTheme.spacing.horizontalPadding,
                        bottom = paddingValues.calculateBottomPadding() + MaterialTheme.spacing.medium,
                    )
                ),
        ) {
            // Loaded's item is captured, so the argument-less callbacks from FeedItemLayout still
            // pass the post up; onActionClick is forwarded as is because it already takes the
            // item. Loading is matched as a single object, and the when must cover every view
            // state.
            when (viewState) {
                is FeedPostState.Loaded -> FeedItemLayout(
                    data = viewState.item,
                    onActionClick = onActionClick,
                    onPostedByClick = { onPostedByClick(viewState.item) },
                    onLikeClick = { onLikeClick(viewState.item) },
                    onCommentClick = { onCommentClick(viewState.item) },
                    onShareClick = { onShareClick(viewState.item) },
                    headerContent = getFeedItemOptions(viewState.item, onOptionsClick),
                )
                // The placeholder is given none of the click callbacks, so nothing is reported
                // upward while the post is loading.
                FeedPostState.Loading -> FeedItemLoadingLayout(0)
            }
        }
    }
}
