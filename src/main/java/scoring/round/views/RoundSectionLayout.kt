/*
 * Lays out a titled section: a padded column holding an auto-sized headline in the primary color,
 * a small gap, then the caller's content stacked below it.
 */
package scoring.round.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography

@Composable
internal fun RoundSectionLayout(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
    ) {
        autoSizeText(
            text = title,
            style = MaterialTheme.appTypography.headlineMedium,
            color = MaterialTheme.appColors.primary,
        )

        // Both this gap and the outer padding come from the theme spacing scale, so changing the
        // theme changes the section's spacing.
        Spacer(Modifier.height(MaterialTheme.spacing.small))

        // Content is emitted inside the Column, so its children stack vertically under the title.
        content()
    }
}
