/*
 * Draws a small square checkbox. When checked, it shows a colored rounded square holding a tinted
 * check icon. When unchecked, it shows a white rounded square with a 1 dp border. CheckboxLayout
 * only chooses between these two states and wraps them in a Box that carries the caller's
 * modifier. CheckmarkLayout can also be used on its own with another size or color.
 */
package ui.checkmarks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import res.ResourceIds
import ui.colors.Palette
import ui.shapes.AppShapes
import ui.styles2.getAppColors

@Composable
internal fun CheckboxLayout(
    modifier: Modifier = Modifier,
    checked: Boolean,
    color: Color = Palette.checkmarkDefault,
) {
    Box(
        modifier = modifier,
    ) {
        if (checked) {
            // Only the color is passed through, so the checkmark keeps its default 16 dp size and
            // matches the unchecked box.
            CheckmarkLayout(color = color)
        } else {
            // The outer modifier stays on the wrapping Box, so size or padding set by the caller
            // applies once in both states.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(Color.White, shape = AppShapes.rounded)
                    .border(
                        width = 1.dp,
                        color = Palette.checkboxBorder,
                        shape = AppShapes.roundedBorder,
                    ),
            )
        }
    }
}

@Composable
internal fun CheckmarkLayout(
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    color: Color = Palette.checkmarkDefault,
) {
    // The caller's modifier comes before size and background. Any padding in it therefore sits
    // outside the colored square.
    Box(
        modifier = modifier
            .size(size)
            .background(color = color, shape = AppShapes.rounded),
        contentAlignment = Alignment.Center,
    ) {
        // The icon stays at 7.5 dp whatever size is given, centered by contentAlignment. Its tint
        // comes from the theme, not from color, so only the background follows the color
        // parameter. A null contentDescription marks it as decorative for accessibility.
        Image(
            painter = painterResource(ResourceIds.BankIconSet.checkmark),
            contentDescription = null,
            modifier = Modifier.size(7.5.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.getAppColors().checkmarkTint),
        )
    }
}
