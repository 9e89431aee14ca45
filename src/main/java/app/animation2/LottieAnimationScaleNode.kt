package app.animation2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

/**
 * Mutable sizes let the node be updated in place rather than recreated.
 */
internal class LottieAnimationScaleNode(
    var compositionWidth: Int,
    var compositionHeight: Int,
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Determine the size of the composition itself.
        val compositionSize = IntSize(compositionWidth, compositionHeight)
        // Enforce the constraints on the composition size to meet the parents rules.
        val constrainedSize = constraints.constrain(compositionSize)
        // Create modified constraints based on how this layout node is sized.
        // If only one bound is constrained, ensure the same aspect ratio of the composition
        // is applied to the dependent bound.
        val modifiedConstraints = when {
            // Only the width is bounded, so the height follows the composition's aspect ratio. For
            // example, a 200x100 composition in a 300-wide slot gets height 150. Integer division
            // truncates, and compositionWidth must be non-zero.
            constraints.maxHeight == Constraints.Infinity &&
                constraints.maxWidth != Constraints.Infinity -> {
                // The height is not constrained, so ensure it is constrained to the lottie aspect ratio
                Constraints.fixed(
                    width = constrainedSize.width,
                    height = constrainedSize.width * compositionHeight / compositionWidth
                )
            }

            // Only the height is bounded, so the width follows the aspect ratio. For example, a
            // 200x100 composition at height 50 gets width 100. compositionHeight must be non-zero.
            constraints.maxWidth == Constraints.Infinity &&
                constraints.maxHeight != Constraints.Infinity -> {
                // The width is not constrained, so ensure it is constrained to the lottie aspect ratio
                Constraints.fixed(
                    width = constrainedSize.height * compositionWidth / compositionHeight,
                    height = constrainedSize.height
                )
            }

            else -> {
                // No need to worry about aspect ratio when the size is fixed or unbounded
                Constraints.fixed(
                    width = constrainedSize.width,
                    height = constrainedSize.height
                )
            }
        }
        // Measure the composition using the modified constraints.
        val placeable = measurable.measure(modifiedConstraints)
        // Report the measured size of the composition
        return layout(placeable.width, placeable.height) {
            // The layout takes the placeable's own size, so the origin is the only position.
            placeable.place(x = 0, y = 0)
        }
    }
}
