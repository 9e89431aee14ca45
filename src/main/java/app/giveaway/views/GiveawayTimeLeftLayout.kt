/*
 * Renders a time-left badge inside a Box, pinned to its top end corner. The fill is HighlightColor
 * when the data is highlighted and primary otherwise. The shape is rounded only on its start side,
 * so the badge reads as a tab against the end edge. Margin, inner padding and text style are
 * parameters with theme-based defaults.
 */
package app.giveaway.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.AppText
import app.ui.colors.HighlightColor
import ui.styles2.appColors
import ui.styles2.spacing as appSpacing
import ui.styles2.appTypography
import app.giveaway2.GiveawayTimeLeftViewData as GiveawayTimeLeft

/**
 * Declared on BoxScope because align is only available there, so callers must invoke it inside a
 * Box. The default margin has no end inset, which keeps the square end flush with the container.
 */
@Composable
fun BoxScope.GiveawayTimeLeftLayout(
    data: GiveawayTimeLeft,
    margin: PaddingValues = PaddingValues(
        top = MaterialTheme.appSpacing.small,
        start = MaterialTheme.appSpacing.medium,
    ),
    padding: PaddingValues = PaddingValues(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
    textStyle: TextStyle = MaterialTheme.appTypography.titleSmall.copy(fontSize = 11.sp),
) {
    // Only the fill colour changes with the highlight flag. The text stays onPrimary in both
    // cases.
    val color: Color =
        if (data.isHighlighted) HighlightColor
        else MaterialTheme.appColors.primary

    // Badge pinned to the top end corner, rounded only on its start side
    Box(
        modifier = Modifier
            .padding(margin)
            .background(
                color,
                RoundedCornerShape(topStart = 32.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 32.dp)
            )
            .padding(padding)
            .align(Alignment.TopEnd)
    ) {
        // With the default padding, the label is inset 8 dp horizontally and 2 dp vertically.
        AppText(
            text = data.value,
            color = MaterialTheme.appColors.onPrimary,
            style = textStyle,
        )
    }
}
