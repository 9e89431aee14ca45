/*
 * Attaches an element built from a composition's width and height to a modifier chain, and scales
 * a composition size on each axis with truncation toward zero, so a width of 33 scaled by 0.5
 * becomes 16.
 */
package app.animation2

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntSize
import com.airbnb.lottie.compose.LottieAnimationSizeElement

/**
 * Adds the element after the receiver with then, so modifiers already in the chain keep their
 * order ahead of it.
 */
@Stable
fun Modifier.lottieAnimationSize(
    compositionWidth: Int,
    compositionHeight: Int,
): Modifier =
    this then LottieAnimationSizeElement(
        compositionWidth = compositionWidth,
        compositionHeight = compositionHeight
    )

/**
 * Scales [compositionSize] by [scale] and truncates the result to an [IntSize]
 */
private fun computeScaledSize(
    compositionSize: Size,
    scale: ScaleFactor
) = IntSize(
    width = (compositionSize.width * scale.scaleX).toInt(),
    height = (compositionSize.height * scale.scaleY).toInt()
)
