/*
 * Renders a yards history screen with pull to refresh, driven by three state flows from a view
 * model. YardsHistoryScreen collects those flows and passes the view state and a refreshing flag
 * into YardsHistoryLayout. It also layers an error dialog on top while the dialog state is an
 * error. YardsHistoryLayout picks one body per view state: a lazy list of ItemLayout rows, an
 * empty message, or five shimmer rows from LoadingItemLayout. One pull refresh state is shared by
 * the scrollable bodies and the indicator, so the indicator follows the user's drag.
 */
package ui.yards.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.indicators.HorizontalSeparatorLine
import ui.components.roundedShimmer
import ui.indicators.shimmer
import ui.components.icon.TransactionIcon
import ui.components.text.AutoSizeText
import app.fullscreen.ScrollableToolbarScreen
import ui.dialog.ErrorDialog
import ui.dialog.state.DialogState
import ui.resources.MR
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.spacing
import ui.yards.history.state.LoadState
import ui.yards.history.state.YardsHistoryItem
import ui.yards.history.state.YardsHistoryViewState

/**
 * Yards history layout
 *
 * Shows the yards history list, an empty message or loading placeholders,
 * with pull to refresh.
 *
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun YardsHistoryLayout(
    viewState: YardsHistoryViewState,
    refreshing: Boolean,
    onRefresh: () -> Unit
) {
    // The pull refresh state is remembered inside the content lambda, and the same instance feeds
    // both the body's modifier and the indicator; giving them separate states would leave the
    // indicator unaware of the drag.
    ScrollableToolbarScreen(
        title = stringResource(MR.strings.yards_history_title),
        content = { paddings ->
            val pullState: PullRefreshState =
                rememberPullRefreshState(refreshing, onRefresh)

            Box {
                // Only the loaded and empty bodies carry the pullRefresh modifier, so pulling does
                // nothing while placeholders show. Any other view state takes the else branch and
                // draws just the indicator.
                when (viewState) {
                    is YardsHistoryViewState.LoadedState -> {
                        // The top content padding equals the toolbar inset, so the first row
                        // starts below the toolbar yet can still scroll under it.
                        LazyColumn(
                            modifier = Modifier.pullRefresh(pullState),
                            contentPadding = PaddingValues(
                                top = paddings.calculateTopPadding(),
                                bottom = MaterialTheme.spacing.large
                            )
                        ) {
                            val itemsList = viewState.items
                            // Each entry renders as its row followed by a separator, so the last
                            // row also gets one. No keys are passed, so entries are identified by
                            // position.
                            items(itemsList) { item ->
                                Column {
                                    ItemLayout(item)
                                    HorizontalSeparatorLine()
                                }
                            }
                        }
                    }

                    YardsHistoryViewState.EmptyState -> {
                        // pullRefresh sits before verticalScroll so it receives the nested scroll
                        // deltas of the scrollable column. A column that cannot scroll would give
                        // the gesture nothing to react to.
                        Column(
                            modifier = Modifier.fillMaxSize()
                                .pullRefresh(pullState)
                                .verticalScroll(rememberScrollState())
                                .padding(
                                    start = MaterialTheme.spacing.medium,
                                    top = paddings.calculateTopPadding(),
                                    end = MaterialTheme.spacing.medium,
                                    bottom = MaterialTheme.spacing.large
                                ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = stringResource(MR.strings.yards_history_empty),
                                color = MaterialTheme.appColors.primary,
                                style = MaterialTheme.appTypography.titleSmall,
                            )
                            Spacer(Modifier.weight(4f))
                        }
                    }

                    YardsHistoryViewState.LoadingState -> {
                        Column(
                            modifier = Modifier.fillMaxSize()
                                .padding(top = paddings.calculateTopPadding())
                        ) {
                            // The placeholder count is fixed at five and does not depend on how
                            // many entries will load.
                            repeat(5) {
                                Column {
                                    LoadingItemLayout()
                                    HorizontalSeparatorLine()
                                }
                            }
                        }
                    }

                    else -> {}
                }

                // The indicator is drawn last so it sits above whichever body is shown. It is
                // padded by the screen paddings so it appears below the toolbar, and it follows
                // the refreshing flag in every state.
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = pullState,
                    modifier = Modifier.padding(paddings).align(Alignment.TopCenter)
                )
            }
        }
    )
}

/**
 * Lays out one history row with the icon, a text column that takes the remaining width through
 * weight, and the amount at the end. The amount stays outside the weighted column, so it keeps its
 * own width and the texts get whatever is left; for example, a long title wraps to at most two
 * lines instead of pushing the amount off screen.
 */
@Composable
private fun ItemLayout(item: YardsHistoryItem) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TransactionIcon(item.icon)

        Spacer(Modifier.width(MaterialTheme.spacing.medium))

        Column(modifier = Modifier.weight(1f)) {
            AutoSizeText(
                text = item.title,
                color = MaterialTheme.appColors.primary,
                fontSize = 15.sp,
                maxLines = 2,
                style = MaterialTheme.appTypography.titleMedium,
            )
            AutoSizeText(
                text = item.subTitle,
                color = MaterialTheme.appColors.primary,
                style = MaterialTheme.appTypography.bodyMedium,
            )
            AutoSizeText(
                text = item.date,
                color = MaterialTheme.appColors.gray800,
                style = MaterialTheme.appTypography.bodyMedium,
            )
            // The comment line is added only when the item has one, so rows without a comment are
            // one line shorter.
            item.comment?.let {
                AutoSizeText(
                    text = it,
                    color = MaterialTheme.appColors.gray800,
                    style = MaterialTheme.appTypography.bodyMedium,
                )
            }
        }

        Spacer(Modifier.width(4.dp))
        AutoSizeText(
            text = item.amount,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.titleMedium,
        )
    }
}

/**
 * Draws a shimmer skeleton that mirrors ItemLayout's shape: a 40dp rounded box for the icon, three
 * bars for the text lines and one bar for the amount. Its column has no weight, so SpaceBetween
 * pushes the amount bar to the row's end.
 */
@Composable
private fun LoadingItemLayout() {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .roundedShimmer(
                    shape = RoundedCornerShape(MaterialTheme.appShapes.cornerRadius.medium)
                )
        )

        Spacer(
            modifier = Modifier.width(MaterialTheme.spacing.medium)
        )

        Column {
            Box(
                modifier = Modifier
                    .width(91.dp)
                    .height(20.dp)
                    .shimmer()
            )

            Spacer(Modifier.height(2.dp))

            Box(
                modifier = Modifier
                    .width(140.dp)
                    .height(18.dp)
                    .shimmer()
            )

            Spacer(Modifier.height(2.dp))

            Box(
                modifier = Modifier
                    .width(170.dp)
                    .height(20.dp)
                    .shimmer()
            )
        }

        Spacer(
            modifier = Modifier.width(MaterialTheme.spacing.small)
        )

        Box(
            modifier = Modifier
                .width(80.dp)
                .height(20.dp)
                .shimmer()
        )
    }
}

/**
 * Connects the view model to the layout and the error dialog, forwarding refresh and dismiss
 * actions back to the view model.
 */
@Composable
fun YardsHistoryScreen(
    viewModel: YardsHistoryViewModel
) {
    // Each collected flow triggers recomposition when it emits, so the layout and dialog always
    // reflect the latest values.
    val viewState = viewModel.viewState.collectAsState()
    val loadState = viewModel.loadState.collectAsState()
    val dialogState = viewModel.dialogState.collectAsState()

    // refreshing is true only while the load state is LoadStateLoading, and pulling calls
    // viewModel.refresh through a method reference.
    YardsHistoryLayout(
        viewState = viewState.value,
        refreshing = loadState.value is LoadState.LoadStateLoading,
        onRefresh = viewModel::refresh
    )

    ((dialogState.value) as? DialogState.Error)?.let {
        // Only a DialogState.Error shows a dialog; any other dialog state shows nothing. The
        // dialog stays visible as long as the state remains Error, and dismissing it calls
        // viewModel.dismiss.
        ErrorDialog(
            message = it.message,
            onDismiss = {
                viewModel.dismiss()
            }
        )
    }
}

/**
 * Renders the layout once for each state supplied by YardsHistoryViewStateProvider, with
 * refreshing off and a no-op refresh so no view model is needed.
 */
@Preview
@Composable
fun YardsHistoryPreview(
    @PreviewParameter(YardsHistoryViewStateProvider::class) viewState: YardsHistoryViewState
) {
    YardsHistoryLayout(
        viewState = viewState,
        refreshing = false,
        onRefresh = { }
    )
}
