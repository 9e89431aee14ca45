/*
 * Renders a pull-to-refresh screen of yard orders whose content depends on the view state: an
 * empty message, two placeholder cards while loading, or a list of selected and unselected items.
 * The public screen wraps a scrollable toolbar screen in a pull-refresh box, chooses a layout by
 * the state's type, and passes the clicked item back through the two callbacks. Selected items
 * show an action button when their type has one, plus a cancel button. Unselected items show only
 * a status text. Every card, including the loading placeholders, is drawn by one shared
 * rounded-background wrapper.
 */
package ui.yards.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.radius
import ui.styles2.spacing
import o10.StatusTextColor
import pz.ResourceIds
import app.ui.orderdetails.OrderDetailsLayout
import common.ui.buttons.SecondaryButton
import common.ui.buttons.TextButton
import app.fullscreen.ScrollableToolbarScreen
import app.texts.ToolbarTitleLayout
import z90.YardsOrderItem
import z90.YardsOrdersViewState
import z90.YardsOrderItem.OrderItemType

/**
 * Renders the screen once for each state from the provider, with refreshing off and no-op
 * callbacks, so pulls and clicks do nothing here.
 */
@Preview
@Composable
private fun YardsOrdersPreview(
    @PreviewParameter(provider = YardsOrdersViewStateProvider::class) viewState: YardsOrdersViewState,
) {
    YardsOrdersScreen(
        viewState = viewState,
        isRefreshing = false,
        onRefreshRequest = {},
        onButtonClick = {},
        onCancelClick = {},
    )
}

/**
 * Holds no state of its own. The caller must set isRefreshing to true when onRefreshRequest starts
 * a load and back to false when it ends, because the indicator only mirrors that flag. Each click
 * callback receives the item that was tapped.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun YardsOrdersScreen(
    viewState: YardsOrdersViewState,
    isRefreshing: Boolean,
    onRefreshRequest: () -> Unit,
    onButtonClick: (YardsOrderItem) -> Unit,
    onCancelClick: (YardsOrderItem) -> Unit,
) {
    // A pull on any scrollable content inside the Box calls onRefreshRequest. Whether the spinner
    // shows is decided by isRefreshing, not by the gesture itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefreshRequest,
    )
    Box(
        Modifier.pullRefresh(pullRefreshState),
    ) {
        ScrollableToolbarScreen(
            title = stringResource(ResourceIds.DimenIds.yards_orders_title),
        ) {
            // Used by the list and the loading layout. The top comes from the toolbar's inner
            // padding, so content starts below the toolbar. The bottom adds large spacing on top
            // of the toolbar's bottom inset, so a 48dp inset leaves 48dp plus large spacing under
            // the last card.
            val contentPadding = PaddingValues(
                start = MaterialTheme.spacing.medium,
                top = it.calculateTopPadding(),
                end = MaterialTheme.spacing.medium,
                bottom = it.calculateBottomPadding() + MaterialTheme.spacing.large,
            )
            // The empty state builds its own padding and leaves out the toolbar's bottom inset.
            // The verticalScroll makes the column scrollable, so a pull on the empty message still
            // reaches the Box's pullRefresh modifier.
            if (viewState is YardsOrdersViewState.Empty) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = MaterialTheme.spacing.medium,
                            top = it.calculateTopPadding(),
                            end = MaterialTheme.spacing.medium,
                            bottom = MaterialTheme.spacing.large,
                        )
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = stringResource(ResourceIds.DimenIds.yards_orders_empty),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.appTypography.body,
                    )
                    Spacer(modifier = Modifier.weight(4f))
                }
            } else if (viewState is YardsOrdersViewState.Items) {
                // Keyed on each list, so the emptiness check reruns only when a list that is not
                // equal to the previous one arrives. An empty list skips its header as well as its
                // items.
                val selected = remember(viewState.selectedItems) { viewState.selectedItems.isNotEmpty() }
                val unselected = remember(viewState.unselectedItems) { viewState.unselectedItems.isNotEmpty() }

                LazyColumn(
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                ) {
                    if (selected) {
                        item {
                            TitleItemLayout(
                                title = stringResource(ResourceIds.DimenIds.yards_orders_selected_header),
                            )
                        }
                        // Each selected item becomes a card with action buttons. The items have no
                        // keys, so the list position serves as their identity.
                        items(viewState.selectedItems) { item ->
                            ItemLayout(
                                item = item,
                                selected = true,
                                onButtonClick = onButtonClick,
                                onCancelClick = onCancelClick,
                            )
                        }
                    }
                    // This gap item is always emitted. It stays even when there are no selected
                    // items, and together with the spacedBy spacing on both sides it separates the
                    // two sections.
                    item {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    }
                    if (unselected) {
                        item {
                            TitleItemLayout(
                                title = stringResource(ResourceIds.DimenIds.yards_orders_unselected_header),
                            )
                        }
                        items(viewState.unselectedItems) { item ->
                            ItemLayout(
                                item = item,
                                selected = false,
                                onButtonClick = onButtonClick,
                                onCancelClick = onCancelClick,
                            )
                        }
                    }
                }
            } else if (viewState == YardsOrdersViewState.Loading) {
                // Loading is matched by equality, while the other states are matched by type. A
                // state that matches none of the three branches leaves the toolbar content blank.
                LoadingLayout(contentPadding)
            }
        }
        // Declared after the toolbar screen inside the Box, so it is drawn on top of it, centred
        // at the top edge.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun LoadingLayout(
    contentPadding: PaddingValues,
) {
    // Uses the same content padding and spacing as the list, so the placeholder cards sit where
    // the real cards will appear.
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
    ) {
        // Placeholder cards while the orders are loading
        repeat(2) {
            DataItemLayout {}
        }
    }
}

@Composable
private fun TitleItemLayout(
    title: String,
) {
    // Section header drawn with the title style and the primary text colour.
    ToolbarTitleLayout(
        title = title,
        color = MaterialTheme.appColors.textPrimary,
        style = MaterialTheme.appTypography.title,
    )
}

@Composable
private fun ItemLayout(
    item: YardsOrderItem,
    selected: Boolean,
    onButtonClick: (YardsOrderItem) -> Unit,
    onCancelClick: (YardsOrderItem) -> Unit,
) {
    // The order details always come first. What follows depends on whether the item is in the
    // selected section.
    DataItemLayout {
        OrderDetailsLayout(
            title = item.title,
            subTitle = item.subTitle,
            description = item.description,
            value = item.value,
        )

        if (selected) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

            // Keyed on the item, so the label is chosen again only when a different item arrives.
            // OTHER maps to null, which hides the primary button.
            val stringId = remember(item) {
                when (item.type) {
                    OrderItemType.ITEM -> ResourceIds.DimenIds.yards_orders_item_button
                    OrderItemType.DISCOUNT -> ResourceIds.DimenIds.yards_orders_discount_button
                    OrderItemType.OTHER -> null
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When there is no primary button, the cancel button's weight of 1f fills the
                // whole row. When there is one, the two equal weights split the row in half with a
                // small gap between them.
                if (stringId != null) {
                    TextButton(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            onButtonClick(item)
                        },
                        text = stringResource(stringId),
                        color = MaterialTheme.buttonColors.primary,
                        height = MaterialTheme.buttonDimens.small,
                    )
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                }
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        onCancelClick(item)
                    },
                    text = stringResource(ResourceIds.DimenIds.yards_orders_cancel_button),
                )
            }
        } else {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

            // Any type other than DISCOUNT, OTHER included, shows the item status text.
            val stringId = remember(item) {
                when (item.type) {
                    OrderItemType.DISCOUNT -> ResourceIds.DimenIds.yards_orders_discount_status
                    else -> ResourceIds.DimenIds.yards_orders_item_status
                }
            }
            // The card's column aligns children to the start, so this modifier centres only the
            // status text horizontally.
            Text(
                text = stringResource(stringId),
                modifier = Modifier
                    .padding(vertical = 13.dp)
                    .align(Alignment.CenterHorizontally),
                color = StatusTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body,
            )
        }
    }
}

@Composable
private fun DataItemLayout(
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background is applied before the padding, so the medium padding lies inside the rounded
    // card rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.cardBackground,
                shape = RoundedCornerShape(MaterialTheme.radius.card),
            )
            .padding(MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
