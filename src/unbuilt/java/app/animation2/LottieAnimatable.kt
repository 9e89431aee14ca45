package app.animation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.composition.AnimationTarget

fun LottieAnimatable(): ProgressAnimator = ProgressAnimatorImpl()

@Composable
fun rememberLottieAnimatable(): ProgressAnimator = remember { ProgressAnimatorImpl() }

/**
 * Snaps the animatable to its starting progress on the first iteration
 */
suspend fun ProgressAnimator.playAnimation() {
    // The iteration is always reset to 1, whatever iteration was current.
    val startProgress = calculateProgress(currentValue, settleSpec, velocity)
    snapTo(
        currentValue,
        startProgress,
        1,
        startProgress != progress
    )
}

// Start point: the edge's minimum for non-negative values, its maximum for negative ones
private fun calculateProgress(
    defaultAnimationEdge: AnimationTarget?,
    animationEdge: AnimationEdge?,
    velocity: Float
): Float {
    // With no target, the edge is ignored: a negative velocity starts at 1 and anything else at 0.
    return if (velocity < 0f && defaultAnimationEdge == null) {
        1f
    } else if (defaultAnimationEdge == null) {
        0f
    } else if (!(velocity < 0f)) {
        animationEdge?.minProgress(defaultAnimationEdge) ?: 0f
    } else {
        animationEdge?.maxProgress(defaultAnimationEdge) ?: 1f
    }
}
