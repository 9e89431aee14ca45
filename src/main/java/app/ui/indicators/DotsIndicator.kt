package app.ui.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import shades.disabledShade

/**
 * Three round dots of [dotSize], [dotSpacing] apart: the busy mark the quantity picker's button shows
 * in place of its icon. Selected dots are drawn in [color], unselected ones in its disabled shade (as
 * ButtonColors shades disabled content).
 */
@Composable
fun DotsIndicator(
    selected: Boolean,
    color: Color,
    dotSize: Dp,
    dotSpacing: Dp,
    modifier: Modifier = Modifier,
) {
    // selected applies to the whole row: all three dots always share one color.
    val dotColor = if (selected) color else color.disabledShade(0.5f)
    // spacedBy puts dotSpacing only between dots, so the row is 3 × dotSize + 2 × dotSpacing wide,
    // e.g. 3 × 6 + 2 × 4 = 26dp.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(dotSpacing)) {
        repeat(3) {
            Box(Modifier.size(dotSize).background(dotColor, CircleShape))
        }
    }
}
