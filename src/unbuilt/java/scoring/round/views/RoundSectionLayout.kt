package scoring.round.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.m
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.autoSizeText
import theme.appColors
import theme.appSpacing
import theme.appTypography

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
