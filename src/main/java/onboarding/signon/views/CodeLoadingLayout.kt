/*
 * Shows an inline loading state as one vertically centred row: an accent-coloured loading
 * indicator, a small gap, then a localised loading message. Size, colour, spacing and typography
 * all come from theme extensions on MaterialTheme, so the composable takes no parameters and looks
 * the same wherever it is placed.
 */
package onboarding.signon.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import localization.ResourceIds
import ui.indicators.LoadingIndicator
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appSizes
import ui.styles2.spacing

@Composable
fun CodeLoadingLayout() {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val indicatorSize = MaterialTheme.appSizes.indicator.size
        val indicatorStrokeWidth = MaterialTheme.appSizes.indicator.strokeWidth
        LoadingIndicator(
            true,
            color = MaterialTheme.appColors.accent,
            size = indicatorSize,
        )

        // The gap between indicator and text uses the theme's small spacing, so it changes with
        // the spacing scale and not with a fixed dp value.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

        // Resolved from resources at composition time, so the message follows the current locale.
        val loadingText = stringResource(ResourceIds.DimenIds.codeLoadingMessage)
        Text(
            text = loadingText,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.body
        )
    }
}
