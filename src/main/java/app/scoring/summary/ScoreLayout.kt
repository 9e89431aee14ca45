/*
 * Renders a score string centered in a Box, with an optional rounded badge to its right, and
 * overlays a loading indicator while loading. While loading, the score row is made invisible with
 * zero alpha rather than removed, so the Box keeps the same size and the indicator appears without
 * shifting the surrounding layout.
 */
package app.scoring.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.UiComposable
import ui.indicators.LoadingIndicator
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appSizes
import ui.styles2.appTypography

@UiComposable
@Composable
/**
 * Shows a score with an optional subtitle badge; while loading, the score is hidden and a loading indicator is shown.
 */
fun ScoreLayout(
    modifier: Modifier = Modifier,
    score: String,
    isLoading: Boolean = false,
    scoreStyle: TextStyle = MaterialTheme.appTypography.score,
    subtitle: String? = null,
    scoreColor: Color = MaterialTheme.appColors.primaryText,
    subtitleStyle: TextStyle = MaterialTheme.appTypography.label.copy(fontSize = 11.sp),
    subtitleColor: Color = MaterialTheme.appColors.badgeBackground,
) {
    // Center content Box
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Score Layout
        Row(
            modifier = if (isLoading) Modifier.alpha(0f) else Modifier,
            horizontalArrangement = Arrangement.Center
        ) {
            // Score Text
            Box(
                modifier = Modifier.padding(vertical = MaterialTheme.appDimens.paddingSmall)
            ) {
                autoSizeText(
                    text = score,
                    color = scoreColor,
                    style = scoreStyle,
                )
            }

            // Subtitle next to the Score
            if (subtitle != null) {
                // The background is applied before the padding, so the 2dp inset lies inside the
                // colored 8.5dp rounded shape. The badge height is fixed at 32dp whatever the
                // subtitle style's font size.
                Box(
                    modifier = Modifier
                        .height(32.dp)
                        .background(subtitleColor, RoundedCornerShape(8.5.dp)) // Badge background
                        .padding(2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge text color always comes from the theme's onBadge color;
                    // subtitleColor only fills the badge background.
                    autoSizeText(
                        text = subtitle,
                        color = MaterialTheme.appColors.onBadge,
                        style = subtitleStyle,
                    )
                }
            }
        }

        // Loading icon
        if (isLoading) {
            val indicatorSize = MaterialTheme.appSizes.indicator.size
            val indicatorStroke = MaterialTheme.appSizes.indicator.strokeWidth
            // Drawn on top of the invisible row and centered by the outer Box's alignment. The
            // literal true is passed because this call only runs when isLoading is set.
            LoadingIndicator(true, color = MaterialTheme.appColors.primary, size = indicatorSize, strokeWidth = indicatorStroke)
        }
    }
}

@Preview(showBackground = true)
@UiComposable
@Composable
fun ScoreLayoutPreview() {
    // With score "86" and subtitle "+1", this shows the score beside a "+1" badge. isLoading keeps
    // its default of false, so no indicator is drawn.
    ScoreLayout(
        score = "86",
        subtitle = "+1"
    )
}
