package scoring.round.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.m
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.texts.autoSizeText
import ui.styles2.appColors
import theme.appSpacing
import ui.styles2.appTypography

/**
 * Stacks an auto-sized title above caller content. The title always uses headlineMedium and the
 * primary color, so callers cannot restyle it.
 */
@Composable
internal fun RoundSectionLayout(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.m(MaterialTheme.appSpacing.medium),
    ) {
        autoSizeText(
            text = title,
            style = MaterialTheme.appTypography.headlineMedium,
            color = MaterialTheme.appColors.primary,
        )

        f2_2.a(Modifier.i(MaterialTheme.appSpacing.small))

        // Content is composed last, after the title and spacing, within the same Column.
        content()
    }
}
