/*
 * Shows a reward points screen inside a scrollable toolbar layout, choosing among an empty
 * message, shimmering placeholders and a list from the state it is given. The data and loading
 * layouts take the same padding, the toolbar's top and bottom padding plus theme spacing, so the
 * placeholders sit roughly where the real header and rows appear. The data layout puts the points
 * total first, then a section header and one block per points group, each listing its entries with
 * the amount on the right. A preview renders the screen once for each state from a parameter
 * provider.
 */
package app.rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import ui.indicators.shimmer
import com.evsara.admin.R
import app.points.state.PointsHistoryItem
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing
import app.fullscreen.ScrollableToolbarScreen
import transactions.PointsGroup

/**
 * Matches Empty and Loading by equality and Data by type, passing the toolbar's padding to the
 * loading and data layouts only.
 */
@Composable
fun RewardListScreen(
    viewState: PointsHistoryItem,
) {
    ScrollableToolbarScreen(
        title = stringResource(R.string.reward_list_title),
    ) { padding ->
        when (viewState) {
            PointsHistoryItem.Empty -> RewardListEmptyLayout()
            PointsHistoryItem.Loading -> RewardListLoadingLayout(padding)
            is PointsHistoryItem.Data -> RewardListDataLayout(viewState, padding)
        }
    }
}

@Composable
private fun RewardListDataLayout(
    data: PointsHistoryItem.Data,
    contentPadding: PaddingValues,
) {
    val spacing = MaterialTheme.spacing
    // The toolbar padding goes into contentPadding rather than a modifier, so items scroll through
    // the padded area but the first and last ones start clear of it. For example, with
    // spacing.large at 16.dp and a top padding of 56.dp, the first item starts 72.dp down.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(
            start = spacing.large,
            top = spacing.large + contentPadding.calculateTopPadding(),
            end = spacing.large,
            bottom = spacing.extraLarge + contentPadding.calculateBottomPadding(),
        ),
    ) {
        // The points total is shown even when there is no history.
        item {
            RewardListHeader(data)
        }
        // The section header and the group rows are added only when the history has at least one
        // group, so an empty history leaves just the total.
        if (data.getTransactionHistory().isNotEmpty()) {
            item(content = RewardListSingletons.rewardHeaderContent)
            items(data.getTransactionHistory()) { group ->
                PointsGroupItem(group)
            }
        }
    }
}

@Composable
private fun RewardListEmptyLayout() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weighted spacers place the message in the upper part of the screen
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.reward_list_empty),
            style = MaterialTheme.appTypography.body,
            color = MaterialTheme.appColors.primary
        )

        // With weights 1 and 3, the height left over after the text is split 1:3, so the message
        // sits about a quarter of the way down the free space.
        Spacer(modifier = Modifier.weight(3f))
    }
}

@Composable
private fun RewardListLoadingLayout(
    contentPadding: PaddingValues,
) {
    val spacing = MaterialTheme.spacing
    // Uses the same padding sums as the data layout, but as a modifier, because this Column
    // scrolls with verticalScroll instead of a lazy list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = spacing.large,
                top = spacing.large + contentPadding.calculateTopPadding(),
                end = spacing.large,
                bottom = spacing.extraLarge + contentPadding.calculateBottomPadding(),
            )
            .verticalScroll(rememberScrollState()),
    ) {
        // A 70%-wide, 68.dp block followed by a 50%-wide, 20.dp line, then a spacing.extraLarge
        // gap, matching the gap the data header leaves below the total.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(68.dp)
                .shimmer(),
        )

        Spacer(modifier = Modifier.height(spacing.medium))

        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(20.dp)
                .shimmer(),
        )

        Spacer(modifier = Modifier.height(spacing.extraLarge))

        // Draws four fixed 72.dp full-width rows as placeholders for the groups, whatever their
        // real number turns out to be.
        repeat(4) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .shimmer(),
            )
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}

@Preview
@Composable
private fun RewardListPreview(
    @PreviewParameter(RewardListPreviewProvider::class) viewState: PointsHistoryItem,
) {
    RewardListScreen(viewState)
}

/** The reward points total above the list (the loading layout's first placeholder stands for it). */
@Composable
private fun RewardListHeader(data: PointsHistoryItem.Data) {
    Text(
        text = data.getPointsText(),
        style = MaterialTheme.appTypography.headline,
        color = MaterialTheme.appColors.textPrimary,
    )
    // This gap separates the total from the history section below it.
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
}

/** One group of point entries: its title, then each entry's title and time with its amount. */
@Composable
private fun PointsGroupItem(group: PointsGroup) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = MaterialTheme.spacing.medium)) {
        Text(text = group.title, style = MaterialTheme.appTypography.subtitle, color = MaterialTheme.appColors.textPrimary)
        group.entries.forEach { entry ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = MaterialTheme.spacing.small)) {
                // Weight 1 gives the title and time column all the width the amount does not need,
                // so the amount stays at the row's right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = entry.title, style = MaterialTheme.appTypography.body, color = MaterialTheme.appColors.textPrimary)
                    Text(text = entry.time, style = MaterialTheme.appTypography.caption, color = MaterialTheme.appColors.textSecondary)
                }
                Text(text = entry.amount, style = MaterialTheme.appTypography.body, color = MaterialTheme.appColors.textPrimary)
            }
        }
    }
}
