/*
 * Renders a feed screen in Compose. An outer wrapper hands an optional fixed header and the feed
 * body to ScrollableLazyContentScreen, and the body picks a layout from the FeedState: a skeleton
 * list while loading, a centred message when empty, or a lazy list of item cards. Every state sits
 * inside one pull-to-refresh container, and the refresh indicator is drawn over it.
 * LoadMoreListener receives the same LazyListState that drives the list. Each card's taps are
 * routed to nullable handlers, and a handler left null makes its tap do nothing.
 */
package feed.list.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import app.feed2.FeedItemViewData
import app.feed2.FeedState
import app.fullscreen.ScrollableLazyContentScreen
import app.texts.AppText
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Hands one listState to both the outer screen and the inner list, so they share a scroll
 * position. header is given to the outer screen, while listHeader becomes the first row that
 * scrolls with the items. afterFirstItemsContent and afterSecondItemsContent are not forwarded, so
 * from this entry point those two slots stay null.
 */
@Composable
fun FeedListLayout(
    viewState: FeedState,
    listState: LazyListState = rememberLazyListState(),
    backgroundColor: Color = MaterialTheme.appColors.background,
    loadingColor: Color = MaterialTheme.appColors.placeholder,
    header: @Composable (() -> Unit)? = null,
    listHeader: @Composable (() -> Unit)? = null,
    emptyContent: @Composable ColumnScope.(FeedState.Empty) -> Unit = { FeedListDefaultEmptyContentLayout(it) },
    contentPadding: PaddingValues = PaddingValues(
        start = MaterialTheme.spacing.medium,
        top = MaterialTheme.spacing.small,
        end = MaterialTheme.spacing.medium,
        bottom = MaterialTheme.spacing.large
    ),
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    onRefreshRequest: () -> Unit,
    loadMoreItems: () -> Unit,
    spacing: Dp = MaterialTheme.appDimens.spacing,
    enabled: Boolean = true,
    onItemTap: ((FeedItemViewData) -> Unit)? = null,
    onItemLike: ((FeedItemViewData) -> Unit)? = null,
    onItemComment: ((FeedItemViewData) -> Unit)? = null,
    onItemShare: ((FeedItemViewData) -> Unit)? = null,
    onItemMore: ((FeedItemViewData) -> Unit)? = null,
    onItemReaction: ((FeedItemViewData) -> Unit)? = null,
    onItemOptions: ((FeedItemViewData) -> Unit)? = null
) {
    // Both content lambdas ignore the argument the screen passes in.
    ScrollableLazyContentScreen(
        backgroundColor,
        listState,
        spacing,
        { _ -> header?.invoke() },
    ) { _ ->
        FeedListContentLayout(
            viewState = viewState,
            backgroundColor = backgroundColor,
            loadingColor = loadingColor,
            loadMoreItems = loadMoreItems,
            isRefreshing = isRefreshing,
            isLoadingMore = isLoadingMore,
            onRefreshRequest = onRefreshRequest,
            listState = listState,
            header = listHeader,
            emptyContent = emptyContent,
            contentPadding = contentPadding,
            onItemTap = onItemTap,
            onItemLike = onItemLike,
            onItemComment = onItemComment,
            onItemShare = onItemShare,
            onItemMore = onItemMore,
            onItemReaction = onItemReaction,
            onItemOptions = onItemOptions
        )
    }
}

/**
 * Builds the refreshable body. The Data branch lays rows out in this order: listHeader, featured
 * items, up to two items, an optional slot, up to two more items, another optional slot, the
 * remaining items, and then a loading row while more items are loading.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedListContentLayout(
    viewState: FeedState,
    backgroundColor: Color = MaterialTheme.appColors.background,
    loadingColor: Color = MaterialTheme.appColors.placeholder,
    loadMoreItems: () -> Unit,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    onRefreshRequest: () -> Unit,
    listState: LazyListState = rememberLazyListState(),
    header: @Composable (() -> Unit)? = null,
    emptyContent: @Composable ColumnScope.(FeedState.Empty) -> Unit = { FeedListDefaultEmptyContentLayout(it) },
    afterFirstItemsContent: @Composable (() -> Unit)? = null,
    afterSecondItemsContent: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(
        start = MaterialTheme.spacing.medium,
        top = MaterialTheme.spacing.small,
        end = MaterialTheme.spacing.medium,
        bottom = MaterialTheme.spacing.large
    ),
    onItemTap: ((FeedItemViewData) -> Unit)? = null,
    onItemLike: ((FeedItemViewData) -> Unit)? = null,
    onItemComment: ((FeedItemViewData) -> Unit)? = null,
    onItemShare: ((FeedItemViewData) -> Unit)? = null,
    onItemMore: ((FeedItemViewData) -> Unit)? = null,
    onItemReaction: ((FeedItemViewData) -> Unit)? = null,
    onItemOptions: ((FeedItemViewData) -> Unit)? = null
) {
    // Called on every recomposition whatever the state, so it is also attached while loading or
    // empty.
    LoadMoreListener(listState, loadMoreItems)
    // isRefreshing controls the spinner from outside. The pull gesture itself only calls
    // onRefreshRequest, and the caller must flip isRefreshing to show or hide it.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefreshRequest)
    // pullRefresh reacts to nested scroll from a scrollable child. That is why the Loading and
    // Empty columns use verticalScroll: pulling then works even when their content is short.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .pullRefresh(pullRefreshState)
    ) {
        // Any FeedState not matched below falls to else and shows nothing but the refresh
        // indicator.
        when (viewState) {
            FeedState.Loading -> {
                FeedScreenLoadingLayout(contentPadding, loadingColor) {
                    header?.invoke()
                }
            }
            is FeedState.Empty -> {
                // The weighted spacers share the column's leftover height 1:4, which places the
                // message near the top fifth. For example, 500dp of spare height gives 100dp above
                // the message and 400dp below it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(contentPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    header?.invoke()
                    Spacer(modifier = Modifier.weight(1f))
                    emptyContent(viewState)
                    Spacer(modifier = Modifier.weight(4f))
                }
            }
            is FeedState.Data -> {
                // The host's colour from the state draws every card's highlight border and button;
                // null falls back to the theme surface colour.
                val itemBackgroundColor = viewState.color?.let { Color(it) }
                    ?: MaterialTheme.appColors.surface
                // The first two feed items, then the rest
                val firstSplit = remember(viewState.feedItems) {
                    // Matching by indexOf means an item equal to one of the first two also lands
                    // in the first group. For example, [A,B,C,A] splits into [A,B,A] and [C]. For
                    // [a,b,c,d,e] the result is [a,b] and [c,d,e]. The split is recomputed only
                    // when feedItems changes by equality.
                    viewState.feedItems.partition { viewState.feedItems.indexOf(it) < 2 }
                }
                // The next two feed items, then the rest
                val secondSplit = remember(firstSplit) {
                    // Continuing the example, [c,d,e] splits into [c,d] and [e]. With two items or
                    // fewer, both parts are empty.
                    firstSplit.second.partition { firstSplit.second.indexOf(it) < 2 }
                }
                // Ordinary items are keyed by id, so ids must be unique across all three groups,
                // because LazyColumn rejects duplicate keys. Featured items have no key and keep
                // position-based identity.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
                ) {
                    // Header
                    header?.let { h ->
                        item { h() }
                    }

                    // Featured items
                    items(viewState.featuredFeedItems) { item ->
                        FeedItemLayout(item, itemBackgroundColor, onActionClick = { onItemReaction?.invoke(it) }, onPostedByClick = { onItemTap?.invoke(item) }, onLikeClick = { onItemLike?.invoke(item) }, onCommentClick = { onItemComment?.invoke(item) }, onShareClick = { onItemShare?.invoke(item) }, headerContent = getFeedItemOptions(item, onItemOptions))
                    }

                    // Feed items
                    items(firstSplit.first, key = { it.id }) { item ->
                        FeedItemLayout(item, itemBackgroundColor, onActionClick = { onItemReaction?.invoke(it) }, onPostedByClick = { onItemTap?.invoke(item) }, onLikeClick = { onItemLike?.invoke(item) }, onCommentClick = { onItemComment?.invoke(item) }, onShareClick = { onItemShare?.invoke(item) }, headerContent = getFeedItemOptions(item, onItemOptions))
                    }

                    // This slot is emitted even when the feed has fewer than two items, so it then
                    // follows whatever items exist.
                    afterFirstItemsContent?.let { content ->
                        item { content() }
                    }

                    // As in the other rows, onActionClick forwards the value the card passes,
                    // while every other callback forwards the captured item.
                    items(secondSplit.first, key = { it.id }) { item ->
                        FeedItemLayout(item, itemBackgroundColor, onActionClick = { onItemReaction?.invoke(it) }, onPostedByClick = { onItemTap?.invoke(item) }, onLikeClick = { onItemLike?.invoke(item) }, onCommentClick = { onItemComment?.invoke(item) }, onShareClick = { onItemShare?.invoke(item) }, headerContent = getFeedItemOptions(item, onItemOptions))
                    }

                    // When there are three or fewer items, this slot directly follows the last
                    // one.
                    afterSecondItemsContent?.let { content ->
                        item { content() }
                    }

                    // The remaining items, from the fifth onward.
                    items(secondSplit.second, key = { it.id }) { item ->
                        FeedItemLayout(item, itemBackgroundColor, onActionClick = { onItemReaction?.invoke(it) }, onPostedByClick = { onItemTap?.invoke(item) }, onLikeClick = { onItemLike?.invoke(item) }, onCommentClick = { onItemComment?.invoke(item) }, onShareClick = { onItemShare?.invoke(item) }, headerContent = getFeedItemOptions(item, onItemOptions))
                    }

                    // Loading more indicator
                    if (isLoadingMore) {
                        // Appended after every item only while isLoadingMore is true. It uses
                        // index 0, the same as the first skeleton row.
                        item {
                            FeedItemLoadingLayout(0, loadingColor)
                        }
                    }
                }
            }
            else -> {}
        }
        // Declared last in the Box so it draws above every state. contentPadding keeps it inside
        // the list's padding instead of at the very top edge.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .padding(contentPadding)
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * The default empty message. A null description falls back to the string resource, and any text
 * beyond two lines is cut off.
 */
@Composable
fun FeedListDefaultEmptyContentLayout(viewState: FeedState.Empty) {
    val text = viewState.description ?: stringResource(R.string.feed_list_empty)
    AppText(
        text = text,
        color = MaterialTheme.appColors.textPrimary,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = MaterialTheme.appTypography.body
    )
}

/**
 * Renders once per FeedState from the provider. isLoadingMore is true so the Data preview shows
 * the trailing loading row, and the background and loading colours are swapped for contrast.
 */
@Preview
@Composable
private fun FeedListPreview(@PreviewParameter(ReservationPreviewProvider::class) viewState: FeedState) {
    FeedListLayout(
        viewState = viewState,
        backgroundColor = MaterialTheme.appColors.placeholder,
        loadingColor = MaterialTheme.appColors.background,
        header = { Spacer(modifier = Modifier.height(MaterialTheme.spacing.large)) },
        listHeader = { Spacer(modifier = Modifier.height(MaterialTheme.spacing.large)) },
        isRefreshing = false,
        isLoadingMore = true,
        onRefreshRequest = {},
        loadMoreItems = {},
        onItemLike = {},
        onItemComment = {}
    )
}

/**
 * Skeleton shown while loading: the caller's header, a large gap, then three placeholder rows with
 * indices 0 to 2. It scrolls so that pull-to-refresh works here.
 */
@Composable
private fun FeedScreenLoadingLayout(
    contentPadding: PaddingValues,
    color: Color = MaterialTheme.appColors.placeholder,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        content()
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)) {
            repeat(3) { idx ->
                FeedItemLoadingLayout(idx, color)
            }
        }
    }
}

/**
 * Gives a card its header slot. Items without options get null, so no slot content is shown.
 * Otherwise the slot is an overflow icon button that passes the item to onClick. If onClick is
 * null, the button still appears but does nothing when tapped.
 */
fun getFeedItemOptions(item: FeedItemViewData, onClick: ((FeedItemViewData) -> Unit)?): (@Composable () -> Unit)? {
    if (!item.hasOptions) return null
    return {
        IconButton(onClick = { onClick?.invoke(item) }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
    }
}
