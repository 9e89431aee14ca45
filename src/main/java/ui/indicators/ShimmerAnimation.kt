/*
 * Adds a shimmer placeholder effect to a Modifier: a diagonal linear gradient whose end point
 * sweeps back and forth, painted as a background in the given shape. shimmer builds its animation
 * inside composed, so each element it is applied to keeps its own infinite transition.
 * roundedShimmer only supplies a rounded-corner shape, and shimmerColors supplies the three
 * gradient stops.
 */
package ui.indicators

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.colors.neutralColor

fun Modifier.roundedShimmer(
    color: Color = neutralColor,
    radius: Dp = 20.dp,
) = shimmer(shape = RoundedCornerShape(radius), color = color)
fun Modifier.shimmer(
    visible: Boolean = true,
    color: Color = neutralColor,
    shape: Shape = RectangleShape,
): Modifier = composed {
    // When hidden, nothing is added to the chain, so no transition is started and no background is
    // drawn.
    if (!visible) return@composed this

    val transition = rememberInfiniteTransition()
    // The gradient end runs linearly from 0 to 1000 px on both axes over 1200 ms, then back again,
    // repeating forever.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    background(
        brush = Brush.linearGradient(
            colors = shimmerColors(color),
            start = Offset(10f, 10f),
            end = Offset(translateAnimation.value, translateAnimation.value),
        ),
        shape = shape,
    )
}
/**
 * Strong, faint, strong stops: the faint middle band is the highlight, and it moves as the
 * gradient end moves.
 */
fun shimmerColors(color: Color) = listOf(
    color.copy(alpha = 0.9f),
    color.copy(alpha = 0.2f),
    color.copy(alpha = 0.9f),
)
