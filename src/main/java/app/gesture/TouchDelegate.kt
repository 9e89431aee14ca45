/*
 * Enlarges a composable's clickable area without moving its drawing. An outer graphics layer
 * scales outward by the requested margins and handles clicks on that enlarged area, then an inner
 * layer scales the content back to its original size and place. The Dp margins are converted to
 * pixels and combined with the size measured by onSizeChanged. computeTouchScale turns these into
 * scale factors, and the two layers use them as inverses of each other. The size is only known
 * after the first layout, so the first pass uses a zero size and a scale of 1.
 */
package app.gesture

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntSize

/** Scale factors that stretch a layout of [size] so that it also covers the margins in [rect]. */
fun computeTouchScale(size: IntSize, rect: RectF): Offset {
    // A zero dimension would divide by zero, so a layout that has not been measured keeps scale 1
    // on both axes.
    if (size.width == 0 || size.height == 0) return Offset(1f, 1f)
    // Example: a width of 100 px with left 10 and right 30 px margins gives (10+30+100)/100 = 1.4.
    // Negative margins whose sum exceeds the width clamp the scale to 0.
    val scaleX = ((rect.left + rect.right + size.width) / size.width).coerceAtLeast(0f)
    val scaleY = ((rect.top + rect.bottom + size.height) / size.height).coerceAtLeast(0f)
    return Offset(scaleX, scaleY)
}

fun Modifier.touchDelegate(
    dpRect: DelegateRect = DelegateRect.Default,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = {
        name = "touchDelegate"
        properties["dpRect"] = dpRect
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // Falls back to the ambient indication and a remembered interaction source, then defers to the
    // overload that takes them explicitly.
    val indication = LocalIndication.current
    val interactionSource = remember { MutableInteractionSource() }

    Modifier.touchDelegate(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        role = role,
        onClickLabel = onClickLabel,
        dpRect = dpRect,
        onClick = onClick
    )

}

fun Modifier.touchDelegate(
    dpRect: DelegateRect = DelegateRect.Default,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier {
    return composed(
        inspectorInfo = {
            name = "touchDelegate"
            properties["dpRect"] = dpRect
            properties["enabled"] = enabled
            properties["onClickLabel"] = onClickLabel
            properties["role"] = role
            properties["onClick"] = onClick
        }
    ) {

        val density = LocalDensity.current
        val sizeState = remember { mutableStateOf(IntSize.Zero) }

        // Converted once with the current density and cached until dpRect changes.
        val rectInPx = remember(dpRect) {
            RectF(
                left = with(density) { dpRect.left.toPx() },
                top = with(density) { dpRect.top.toPx() },
                right = with(density) { dpRect.right.toPx() },
                bottom = with(density) { dpRect.bottom.toPx() },
            )
        }

        // Reading sizeState here means each new measured size causes recomposition and a fresh
        // scale.
        val scaleOffset = remember(sizeState.value, rectInPx) {
            computeTouchScale(sizeState.value, rectInPx)
        }

        // Enlarge the clickable layer so it also covers the extra touch margins.
        Modifier
            .graphicsLayer {
                scaleX = scaleOffset.x
                scaleY = scaleOffset.y

                // With the origin at the top-left, scaling only stretches right and down. Shifting
                // left and up by the left/top margins makes the layer reach past every edge.
                // Example: 100 px wide at scale 1.4 spans 140 px, from -10 to 130.
                translationX = -rectInPx.left
                translationY = -rectInPx.top
                transformOrigin = TransformOrigin(0f, 0f)
            }
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = role,
                onClickLabel = onClickLabel,
                onClick = onClick
            )
            // Shrink the content back to its original size and position.
            .graphicsLayer {
                // Inverse of the outer scale, so the content's net scale is 1. A zero outer scale
                // leaves this layer unscaled.
                scaleX = if (scaleOffset.x == 0f) 1f else 1 / scaleOffset.x
                scaleY = if (scaleOffset.y == 0f) 1f else 1 / scaleOffset.y


                // scaleX here is this layer's inverse scale, already set above. The shift is later
                // multiplied by the outer scale, so it cancels the outer translation: 10 × (1/1.4)
                // ≈ 7.14 px, and 7.14 × 1.4 = 10 px.
                translationX = rectInPx.left * scaleX
                translationY = rectInPx.top * scaleY

                transformOrigin = TransformOrigin(0f, 0f)
            }
            .onSizeChanged { size ->
                sizeState.value = size
            }
    }
}
