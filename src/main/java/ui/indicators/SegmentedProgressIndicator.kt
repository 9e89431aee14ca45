/*
 * Draws a horizontal progress bar split into equal segments with gaps between them. The composable
 * converts the stroke and gap from dp to pixels, then paints twice on one canvas. The first pass
 * draws the whole track in the dim colour and the second draws the filled part in the active
 * colour on top. Both passes use the same drawSegments geometry, so the layers line up;
 * drawSegmentedTrack only forwards to it.
 */
package ui.indicators

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.styles2.appColors

/**
 * Alpha applied to activeColor to derive the default colour of the unfilled track.
 */
private const val dimAlpha = 0.25f
private val defaultStrokeWidth = 4.dp
private val defaultSegmentGap = 8.dp

@Composable
fun SegmentedProgressIndicator(
    progress: Float,
    segmentCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = MaterialTheme.appColors.primary,
    backgroundColor: Color = activeColor.copy(alpha = dimAlpha),
    strokeWidth: Dp = defaultStrokeWidth,
    gap: Dp = defaultSegmentGap,
) {
    // The DrawScope helpers take raw floats, so dp values are turned into pixels here.
    val density = LocalDensity.current
    val gapPx = with(density) { gap.toPx() }
    val strokePx = with(density) { strokeWidth.toPx() }

    // The canvas is exactly one stroke high, and drawSegments draws along its vertical centre, so
    // each stroke fills the canvas.
    Canvas(
        modifier = modifier
            .progressSemantics(progress)
            .fillMaxWidth()
            .height(strokeWidth)
            .focusable(),
    ) {
        // Progress 1f fills every segment; this pass must run before the active one so the active
        // colour is painted over it.
        drawSegmentedTrack(
            progress = 1f,
            color = backgroundColor,
            strokeWidth = strokePx,
            segmentCount = segmentCount,
            gap = gapPx,
        )

        drawSegments(
            progress = progress,
            color = activeColor,
            strokeWidth = strokePx,
            segmentCount = segmentCount,
            gap = gapPx,
        )
    }
}

private fun DrawScope.drawSegmentedTrack(
    progress: Float,
    color: Color,
    strokeWidth: Float,
    segmentCount: Int,
    gap: Float,
) {
    drawSegments(progress, color, strokeWidth, segmentCount, gap)
}

private fun DrawScope.drawSegments(
    progress: Float,
    color: Color,
    strokeWidth: Float,
    segmentCount: Int,
    gap: Float,
) {
    // Example: width 100, 4 segments and gap 8 give totalGap 24 and segmentWidth 19, with segments
    // starting at 0, 27, 54 and 81.
    val totalGap = gap * (segmentCount - 1)
    val segmentWidth = (size.width - totalGap) / segmentCount
    // Filled length covers the completed share of segments plus the gaps passed so far
    val progressWidth = segmentWidth * segmentCount * progress + gap * (segmentCount * progress).toInt()

    // With progress 0.5, progressWidth is 38 + 8*2 = 54, so segments 0 and 1 are drawn in full and
    // segment 2, starting at 54, is skipped; at progress 1 it is 108, and minOf stops the last
    // segment at 100.
    repeat(segmentCount) { index ->
        val startX = index * (segmentWidth + gap)
        if (startX < progressWidth) {
            // Butt caps end the stroke exactly at the computed x, so nothing spills into a gap.
            drawLine(
                color = color,
                start = Offset(startX, size.height / 2),
                end = Offset(minOf(startX + segmentWidth, progressWidth), size.height / 2),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Butt,
            )
        }
    }
}
