/*
 * Lays out a full-width row of tab buttons and gives a preview of it. Each FeedTab becomes a
 * TextButtonWithIcons whose colors depend on whether its position equals selectedIndex. A click
 * reports the tab itself through onTabChange, so the caller keeps the selection state and must
 * pass the new index back in. A tab with badge text also gets a small circular badge.
 */
package app.ui.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.styles2.BadgeBackgroundColor
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonDimens
import ui.styles2.spacing
import app.ui.buttons.TextButtonWithIcons
import app.texts.autoSizeText

/**
 * Selection is matched by list position, not by tab id. An out-of-range selectedIndex leaves every
 * tab unselected, and an empty list gives an empty row.
 */
@Composable
fun TabsLayout(
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    tabs: List<FeedTab>,
    selectedIndex: Int,
    colors: TabColors = TabColors.Default(),
    onTabChange: (FeedTab) -> Unit,
) {
    // Top alignment keeps the tops of the tabs level when some titles wrap over more lines, up to
    // maxLines, and others do not.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // Each tab gets weight 1f, so the tabs split the width left after spacing equally,
        // whatever the title length. For example, two tabs each take half.
        tabs.forEachIndexed { index, tab ->
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                val title: String = tab.title
                // Copying the badge into a local val lets the null check below smart-cast it to
                // String inside the badge lambda.
                val badge: String? = tab.badge
                TextButtonWithIcons(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onTabChange(tab) },
                    title = title,
                    colors = if (selectedIndex == index) colors.selected else colors.unselected,
                    dimensions = MaterialTheme.buttonDimens.small,
                    paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.horizontalPadding, vertical = 0.dp),
                    maxLines = maxLines,
                    // No badge slot at all when the tab has no badge text
                    badge = if (badge != null) {
                        {
                            // The 1dp horizontal padding leaves about 15dp of width for the text
                            // inside the 17dp circle.
                            Box(
                                modifier = Modifier
                                    .size(17.dp)
                                    .background(BadgeBackgroundColor, CircleShape)
                                    .padding(horizontal = 1.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                autoSizeText(
                                    badge,
                                    color = MaterialTheme.appColors.primaryColor,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.appTypography.label.copy(
                                        fontSize = 11.sp
                                    ),
                                )
                            }
                        }
                    } else null
                )
            }
        }
    }
}

@Preview
@Composable
private fun TabsPreview() {
    // One tab without a badge and one with a badge exercise both badge branches. "Published" shows
    // as selected.
    val tabs = listOf(
        FeedTab(id = 0, title = "Published", badge = null),
        FeedTab(id = 1, title = "Scheduled", badge = "2"),
    )


    TabsLayout(
        tabs = tabs,
        selectedIndex = 0,
        onTabChange = {}
    )
}
