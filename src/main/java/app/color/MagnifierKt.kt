/*
 * Draws a round color swatch, filled with the given HsvColor and centered on a pixel position,
 * such as a picker's selection point. Magnifier converts the position to dp and offsets a
 * fixed-size box, and MagnifierSelectionCircle paints the circle inside it.
 */
package app.color

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.godaddy.android.colorpicker.HsvColor

@Composable
internal fun Magnifier(
    magnifierPosition: Offset,
    color: HsvColor,
    magnifierSize: Dp
) {
    // Density converts the pixel position to dp. For example, a position of (200px, 100px) at
    // density 2 becomes (100dp, 50dp). With a 40dp size, the box is then offset to (80dp, 30dp),
    // which puts its center on the point.
    val density = LocalDensity.current
    // Centers the magnifier on the given position
    val magnifierModifier = Modifier.offset(
        x = with(density) { magnifierPosition.x.toDp() } - magnifierSize / 2,
        y = with(density) { magnifierPosition.y.toDp() } - magnifierSize / 2
    )
    Column(modifier = magnifierModifier.size(magnifierSize, magnifierSize)) {
        MagnifierSelectionCircle(
            modifier = Modifier.size(magnifierSize),
            isDark = color
        )
    }
}

@Composable
private fun MagnifierSelectionCircle(
    modifier: Modifier,
    isDark: HsvColor
) {
    val circleShape = CircleShape
    val circleStroke = 4.dp
    val circleBorderBrush = BorderStroke(2.dp, SolidColor(Color.White))
    // The fill comes from the isDark parameter's toColor(). The circle has a 2dp white border and
    // 4dp elevation, and its content is empty, so only the colored disc shows.
    Surface(
        modifier = modifier,
        shape = circleShape,
        color = isDark.toColor(),
        border = circleBorderBrush,
        elevation = circleStroke,
        content = {}
    )
}
