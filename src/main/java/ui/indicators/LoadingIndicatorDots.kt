package ui.indicators

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is applied on each inner side of a dot, so the visible gap is twice this value.
 */
private val DotSpacing = 5.dp

private const val DOT_COUNT = 3
/**
 * With RepeatMode.Reverse, one 1 → 0.2 → 1 cycle takes two durations, 1200 ms.
 */
private const val ANIMATION_DURATION = 600
/**
 * Dot i starts i * 200 ms late, so the three dots start at 0, 200 and 400 ms and fade in turn.
 */
private const val DELAY_MILLIS = 200

/**
 * A simple loading indicator composable that displays a row of animated dots.
 *
 * @param enabled Determines whether the animation is active.
 * @param modifier Modifier to apply to the container Row.
 * @param color The color of the dots.
 * @param spacing The padding on each inner side of a dot.
 * @param size The diameter of each dot.
 */
@Composable
fun LoadingIndicatorDots(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    spacing: Dp = DotSpacing,
    size: Dp = 12.dp,
) {
    // Generate a separate alpha animation for each dot.
    val dotAlphas = (0 until DOT_COUNT).map { index ->
        val alpha = remember { mutableStateOf(0f) }

        // The LaunchedEffect restarts whenever 'enabled' changes.
        LaunchedEffect(enabled) {
            // Only animate if the component is enabled
            if (enabled) {
                // Infinite animation for a smooth loading effect
                animate(
                    initialValue = 1f,
                    targetValue = 0.2f,
                    // Use a delay based on the index to create the sequential effect
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = ANIMATION_DURATION),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset(index * DELAY_MILLIS),
                    ),
                ) { value, _ ->
                    alpha.value = value
                }
            }
        }
        // Reading the state here, during composition, recomposes the whole indicator on every
        // animation frame. Each dot's alpha starts at 0f, so dots stay invisible until the first
        // enabled run.
        return@map alpha.value
    }

    Row(
        modifier = modifier,
        // Arrange children along the horizontal axis, anchoring to the start.
        horizontalArrangement = Arrangement.Start,
        // Align children along the vertical axis, centered.
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Render each dot, applying the animated alpha and applying a weight for equal distribution.
        dotAlphas.forEachIndexed { index, dotAlpha ->
            // Calculate separate padding for start and end to control spacing and centering.
            val startPadding = if (index == 0) 0.dp else spacing
            // The outer edges get no padding, so the row is flush at both ends. Each gap between
            // dots is twice spacing, 10.dp by default.
            val endPadding = if (index == dotAlphas.size - 1) 0.dp else spacing

            // Alpha is applied in graphicsLayer, so frame changes redraw the dot without changing
            // layout.
            LoadingDot(
                color = color,
                modifier = Modifier
                    .padding(start = startPadding, end = endPadding)
                    .size(size)
                    .weight(1f, fill = false) // Share the available width equally, keeping each dot at its size
                    .graphicsLayer {
                        // Apply the animated alpha value
                        alpha = dotAlpha
                    }
            )
        }
    }
}

/**
 * Helper composable to draw a single circular dot.
 */
@Composable
private fun LoadingDot(color: Color, modifier: Modifier = Modifier) {
    // The Spacer acts as the drawing surface.
    Spacer(
        modifier = modifier
            .clip(shape = CircleShape) // Make the spacer circular
            .background(color = color)
    )
}
