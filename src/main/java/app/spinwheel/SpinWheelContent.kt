/*
 * Places one composable slot per wheel sector inside a square box of the given diameter, putting
 * each slot on the bisector of its sector and turning it along with the wheel. The radial distance
 * comes once from pieCenterOffsetFor, which scales half the diameter by the sector count. Each
 * slot then gets a polar offset and a rotation from startAngle, sectorAngle, its index and
 * rotation.
 */
package app.spinwheel

import androidx.annotation.IntRange
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SpinWheelContent(
    modifier: Modifier = Modifier,
    diameter: Dp,
    startAngle: Float,
    sectorAngle: Float,
    @IntRange(from = 2, to = 8) count: Int,
    rotation: Float,
    content: @Composable BoxScope.(itemIndex: Int) -> Unit,
) {
    // diameter.value / 2 is the radius as a plain dp number, e.g. 240.dp with count 4 gives 120 /
    // 1.8 ≈ 66.7.
    val pieCenterOffset = pieCenterOffsetFor(count, diameter.value / 2)
    Box(
        modifier = modifier.size(diameter),
        contentAlignment = Alignment.Center,
    ) {
        repeat(count) {
            val pieIndexAngle = startAngle + sectorAngle * it
            // Bisector angle in degrees, e.g. startAngle 0, sectorAngle 90, index 1 and rotation 0
            // give 45 + 90 = 135.
            val contentAngle = sectorAngle / 2 + pieIndexAngle + rotation
            val oa = Math.toRadians(contentAngle.toDouble())
            // Using -sin for x and cos for y puts angle 0 directly below the center (screen y
            // grows downward), and an angle of 90 directly to its left.
            val contentOffsetX = pieCenterOffset * -sin(oa)
            val contentOffsetY = pieCenterOffset * cos(oa)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(contentOffsetX.dp, contentOffsetY.dp)
                    .rotate(contentAngle - sectorAngle * 2),
                contentAlignment = Alignment.Center,
            ) {
                content(it)
            }
        }
    }
}

// Distance from the wheel center to each sector's content, depending on the sector count.
private fun pieCenterOffsetFor(
    count: Int,
    size: Float,
) = when (count) {
    // Counts outside 3..8, including 2, fall to the else branch and use the plain radius.
    3, 4 -> size / 1.8f
    5, 6 -> size / 1.6f
    7, 8 -> size / 1.5f
    else -> size / 2
}
