/*
 * Lays out a toolbar as a Box. The caller's title content fills a fixed-height, padded bar, and a
 * Row of actions is pinned to its end. Both share a content colour and a text style.
 */
package toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.LocalTextStyle
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.spacing

/** A toolbar row: the title fills the bar (aligned by the caller within it), the actions sit at its end. */
@Composable
fun ToolbarLayout(
    title: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Text and icons inside that set no colour or style of their own take the primary text colour
    // and the title typography.
    CompositionLocalProvider(
        LocalContentColor provides MaterialTheme.appColors.textPrimary,
        LocalTextStyle provides MaterialTheme.appTypography.title,
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(MaterialTheme.appDimens.toolbarHeight)
                .padding(horizontal = MaterialTheme.spacing.medium),
        ) {
            // The title is drawn before the Row, so where a long title reaches the end, the
            // actions paint over it.
            title()
            // The horizontal padding above also insets the actions from the bar's end edge.
            Row(modifier = Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically, content = actions)
        }
    }
}
