/*
 * Builds an animated spin wheel in a BoxWithConstraints: SpinWheelFrame receives the state's
 * progress as degrees, SpinWheelPies gets the sector colors, SpinWheelContent lays the caller's
 * per-sector content inside, and an indicator image is placed at the bottom center. One progress
 * value drives the frame, the sectors and the content. The sectors and the content also read the
 * same offset, sweep and pieCount, so each content slot lines up with its sector.
 */
package app.spinwheel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.spinstate.SpinWheelState

@Composable
fun AnimatedSpinWheel(
    modifier: Modifier = Modifier,
    state: SpinWheelState,
    ringWidth: Dp,
    ringInset: Dp,
    duration: Color,
    pieColors: List<Color>,
    content: @Composable BoxScope.(itemIndex: Int) -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier
            .height(24.dp + ringWidth),
    ) {
        SpinWheelFrame(
            ringWidth = ringWidth,
            ringInset = ringInset,
            duration = duration,
            degrees = state.progress.value,
        ) {
            // Inner diameter shared by sectors and content, e.g. ringWidth 200.dp and ringInset
            // 16.dp give 184.dp.
            val diameter = ringWidth - ringInset
            SpinWheelPies(
                diameter = diameter,
                startAngle = state.offset,
                sectorAngle = state.sweep(),
                count = state.pieCount,
                colors = pieColors,
                rotation = state.progress.value,
            ) {
                // Receives the same diameter, offset, sweep, count and progress as SpinWheelPies,
                // so each slot sits on its own sector. itemIndex runs from 0 until pieCount.
                SpinWheelContent(
                    diameter = diameter,
                    startAngle = state.offset,
                    sectorAngle = state.sweep(),
                    count = state.pieCount,
                    rotation = state.progress.value,
                ) { itemIndex ->
                    content(itemIndex)
                }
            }
        }
        // Declared after the frame, so it is drawn on top of the wheel. A null contentDescription
        // keeps it out of accessibility services.
        Image(
            modifier = Modifier.align(Alignment.BottomCenter),
            painter = painterResource(id = ResourceIds.BankIconSet.spin_wheel_indicator),
            contentDescription = null,
        )
    }
}
