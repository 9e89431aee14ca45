/*
 * Lays out a titled block: a full-width column stacks the title in the primary text colour and
 * subtitle style, a small themed gap, then whatever the caller passes as content.
 */
package ui.custom

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * A titled section of a details or checkout screen: the title, then the section's content below it.
 */
@Composable
fun detailsSectionLayout(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the section spans its parent's
    // width.
    Column(modifier = modifier.fillMaxWidth()) {
        autoSizeText(
            text = title,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.subtitle,
        )
        // The gap comes from the provided Spacing, 8dp by default, so changing Spacing.small moves
        // every section's content.
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // Content is drawn last in the column, so it always sits under the title and gap.
        content()
    }
}
