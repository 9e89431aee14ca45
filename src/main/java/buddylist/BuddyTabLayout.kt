/*
 * Renders a buddy list that can be pulled to refresh. BuddyTabListLayout puts the caller's
 * LazyColumn content inside a Box that turns pull gestures into onRefreshRequest calls. On top of
 * the list it shows either a scrollable loading overlay or an empty-list message, then draws the
 * refresh indicator last so it sits above both. BuddyTabListItemLayout draws one row and takes the
 * row's index and the list size so it can decide whether to add a separator.
 */
package buddylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import customer.views.CustomerViewData
import customer.views.buddyItemLayout
import ui.indicators.HorizontalSeparatorLine
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import com.evsara.admin.R
import androidx.compose.ui.res.stringResource
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography

@Composable
internal fun BuddyTabListItemLayout(
    data: CustomerViewData,
    index: Int,
    count: Int,
    onBuddyClick: (data: CustomerViewData) -> Unit,
    bottomContent:@Composable () -> Unit
) = Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top){
    // The click lambda is remembered with data and onBuddyClick as keys. It is rebuilt only when
    // one of them changes, so the row gets the same onClick across recompositions.
    buddyItemLayout(
        item = data,
        onClick = remember(data, onBuddyClick) { { onBuddyClick(data) } },
        bottomContent = bottomContent
    )
    // Separator between items, but not after the last one
    if(index < count - 1){
        // With count 3, indices 0 and 1 draw a separator and index 2 does not. When count is 1, no
        // separator is drawn.
        HorizontalSeparatorLine()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BuddyTabListLayout(
    lazyListState: LazyListState,
    paddingValues: PaddingValues,
    refreshing: Boolean,
    onRefreshRequest: () -> Unit,
    showLoading: Boolean,
    overlayContent: (@Composable () -> Unit)? = null,
    showEmpty: Boolean,
    content: LazyListScope.() -> Unit
) {
    // The indicator follows the caller's refreshing flag, so it stays visible until the caller
    // sets the flag back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRefreshRequest
    )

    Box(Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // Only the top inset from paddingValues is used here. The fixed 116 dp bottom content
        // padding adds that much scrollable space after the last item.
        LazyColumn(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            state = lazyListState, content = content,
            contentPadding = PaddingValues(
                start = MaterialTheme.spacing.horizontalPadding,
                end = MaterialTheme.spacing.horizontalPadding,
                bottom = 116.dp
            )
        )

        // Loading wins over empty: when both flags are true, only the overlay appears. The overlay
        // is vertically scrollable, so its scroll gestures can still reach the pullRefresh
        // modifier while it covers the list.
        if(showLoading){
            Box(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = MaterialTheme.spacing.screenPadding,
                    top = paddingValues.calculateTopPadding() + MaterialTheme.spacing.large,
                    end = MaterialTheme.spacing.screenPadding
                )){
                // A null overlayContent still lays out the box but draws nothing in it.
                overlayContent?.invoke()
            }
        }else if(showEmpty){
            // The empty message uses the same top offset as the loading overlay, which is the
            // inset plus the theme's large spacing.
            Text(
                text = stringResource(R.string.buddy_list_empty),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.screenPadding,
                        top = paddingValues.calculateTopPadding() + MaterialTheme.spacing.large,
                        end = MaterialTheme.spacing.screenPadding
                    ),
                color = MaterialTheme.appColors.primaryText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        }

        // This is the Box's last child, so it is drawn above the list and above either overlay.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier
                .padding(top = MaterialTheme.spacing.screenPadding)
                .align(Alignment.TopCenter)
        )
    }
}
