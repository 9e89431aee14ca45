/*
 * Lays out a buddy list screen: a column stacks a top app bar with a localized title, a tab row
 * driven by the given TabState, a spacer and caller-supplied content, while an add-buddy button is
 * drawn over the bottom of that column. Tab taps and button clicks are only passed back through
 * callbacks, so the caller owns all state. A preview renders it with two sample tabs.
 */
package buddy.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import state.TabState
import common.ui.buttons.TextButton
import androidx.compose.material3.Text
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import localization.ResourceIds
import app.ui.tabs.FeedTab
import app.ui.tabs.TabsLayout
import app.ui.tabs.TabColors
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.buttonColors
import ui.styles2.spacing
import app.fullscreen.DefaultTopAppBar

/**
 * Only tabs and selectedIndex are read from viewState, so the highlighted tab changes only when
 * the caller passes a new state after onTabChange.
 */
@Composable
fun BuddyListScreen(
    viewState: TabState,
    onTabChange: (FeedTab) -> Unit,
    onAddBuddyClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The Box lets the button overlay the column, and navigationBarsPadding keeps both clear of
    // the system navigation bar.
    Box(
        modifier = Modifier.navigationBarsPadding(),
    ) {
        // Content receives whatever height remains after the bar, tabs and spacer; because the
        // button overlays rather than takes space, the content's bottom can sit under it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.appColors.background),
        ) {
            Box {
                DefaultTopAppBar(title = { Text(stringResource(ResourceIds.Strings.buddyListTitle)) })
            }
            // The selected tab reuses the primary button colors with accent background and primary
            // content, while unselected tabs keep the secondary colors unchanged.
            TabsLayout(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                tabs = viewState.tabs,
                selectedIndex = viewState.selectedIndex,
                colors = TabColors(
                    selected = MaterialTheme.buttonColors.primary.copy(initialBackgroundColor = MaterialTheme.appColors.accent, initialContentColor = MaterialTheme.appColors.primary),
                    unselected = MaterialTheme.buttonColors.secondary,
                ),
                onTabChange = onTabChange,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            content()
        }
        // Pinned to the bottom of the screen, above the content
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.spacing.medium,
                    end = MaterialTheme.spacing.medium,
                    bottom = MaterialTheme.spacing.large,
                )
                .align(Alignment.BottomCenter),
            onClick = onAddBuddyClick,
            text = stringResource(ResourceIds.Strings.addBuddy),
            colors = MaterialTheme.buttonColors.primary,
        )
    }
}

@Preview
@Composable
private fun BuddyListPreview() {
    // The second tab carries badge "2" and the first none, so the preview shows both badge states;
    // selectedIndex 0 highlights the first tab.
    val viewState = TabState(
        tabs = listOf(
            FeedTab(
                id = 0,
                title = "Buddies",
                badge = null,
            ),
            FeedTab(
                id = 1,
                title = "Requests",
                badge = "2",
            ),
        ),
        selectedIndex = 0,
        selectedTab = TabState.TabType.BUDDIES,
    )
    // Empty lambdas make taps do nothing in the preview.
    BuddyListScreen(
        viewState = viewState,
        onTabChange = {},
        onAddBuddyClick = {},
        content = {},
    )
}
