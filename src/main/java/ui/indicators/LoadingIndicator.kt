/*
 * Shows a themed circular spinner on demand; the caller toggles it with isVisible instead of its
 * own condition, and may override colour, diameter and stroke, whose defaults match
 * AppSizes.indicator (24dp, 2dp).
 */
package ui.indicators

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.styles2.appColors

/** A spinning progress circle, drawn only while [isVisible]. */
@Composable
fun LoadingIndicator(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.primary,
    size: Dp = 24.dp,
    strokeWidth: Dp = 2.dp,
) {
    // Returning early emits nothing, so a hidden indicator takes no space in the layout.
    if (!isVisible) return
    // size is appended to the caller's modifier to make the circle [size] wide and tall.
    CircularProgressIndicator(modifier = modifier.size(size), color = color, strokeWidth = strokeWidth)
}
