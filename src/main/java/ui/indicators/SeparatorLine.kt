/*
 * Draws 1dp divider lines: a horizontal strip that fills the available width or a vertical strip
 * that fills the available height, each a Spacer painted in the given colour, neutralColor by
 * default.
 */
package ui.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.colors.neutralColor

@Composable
fun HorizontalSeparatorLine(
    modifier: Modifier = Modifier,
    color: Color = neutralColor,
) {
    // The caller's modifier is applied first, so its padding or size rules act before the fill and
    // 1dp size.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color),
    )
}

@Composable
fun VerticalSeparatorLine(
    modifier: Modifier = Modifier,
    color: Color = neutralColor,
) {
    Spacer(
        modifier = modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(color),
    )
}
