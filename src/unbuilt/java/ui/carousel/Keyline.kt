/*
 * Picks a layout from every combination of start, center and end counts and returns the one whose
 * end spacing comes closest to a target. For each candidate, createKeyline clamps targetWidth
 * between widthRange.from and widthRange.to, then grows or shrinks the start items to share the
 * leftover container width. solveSpacing then derives the end spacing from what remains. Finally,
 * createKeyline moves size between the center and the end spacing, capped at DEFAULT_FRACTION of
 * the center size. findBestKeyline scores every candidate with getDistance and keeps the lowest.
 */
package ui.carousel

import l.x_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class Keyline(
    private val index: Int,
    val width: Float,
    private val startCount: Int,
    val center: Float,
    private val endCount: Int,
    val position: Float,
    private val count: Int,
) {
    /**
     * The score is scaled by the candidate's index, so later combinations are penalised: a gap of
     * 2 at index 3 scores 6. Invalid candidates score Float.MAX_VALUE.
     */
    private fun getDistance(position: Float): Float {
        return if (!isValid()) Float.MAX_VALUE else abs(position - this.position) * index
    }

    /**
     * As built by createKeyline, endCount holds the center count and count holds the end count.
     * With all three counts present, the order position > center > width must hold; with no
     * centers, only position > width must hold.
     */
    fun isValid(): Boolean {
        return when {
            count > 0 && startCount > 0 && endCount > 0 ->
                position > center && center > width
            count > 0 && startCount > 0 ->
                position > width
            else -> true
        }
    }

    companion object KeylineFinder {
        fun findBestKeyline(
            containerWidth: Float,
            targetWidth: Float,
            widthRange: x_2,
            startCounts: IntArray,
            targetCenter: Float,
            centerArr: IntArray,
            targetPosition: Float,
            endCounts: IntArray,
        ): Keyline? {
            // Indexes start at 1 and rise with start counts varying fastest, then center counts,
            // then end counts.
            var i = 1
            var best: Keyline? = null
            for (end in endCounts) {
                for (center in centerArr) {
                    for (start in startCounts) {
                        val keyline = createKeyline(
                            i++,
                            containerWidth,
                            start,
                            targetWidth,
                            widthRange,
                            center,
                            targetCenter,
                            end,
                            targetPosition,
                        )
                        // Because the comparison is strict, ties keep the earlier candidate. The
                        // first candidate is always taken, so a result exists whenever every array
                        // is non-empty; null comes back only if an array is empty.
                        if (best == null || keyline.getDistance(targetPosition) < best.getDistance(targetPosition)) {
                            // Zero distance needs an exact match between position and
                            // targetPosition, because index is at least 1.
                            if (keyline.getDistance(targetPosition) == 0f) {
                                return keyline
                            }
                            best = keyline
                        }
                    }
                }
            }
            return best
        }

        private fun createKeyline(
            index: Int,
            containerWidth: Float,
            startCount: Int,
            targetWidth: Float,
            widthRange: x_2,
            centerCount: Int,
            targetCenter: Float,
            endCount: Int,
            targetPosition: Float,
        ): Keyline {
            val strategyWidth = targetWidth.coerceIn(
                widthRange.from.toFloat(),
                widthRange.to.toFloat(),
            )

            val remainingSpace = containerWidth -
                (
                    (startCount * strategyWidth) +
                        (
                            (centerCount * targetCenter) +
                                (endCount * targetPosition)
                            )
                    )
            var adjustedWidth = strategyWidth
            // Example: with container 100, target 30, range 20..40, two start items, one center of
            // 10 and one end of 10, the leftover is 20. Each start item may take 10, capped at 40
            // - 30, so the width becomes 40.
            if (startCount > 0 && remainingSpace > 0.0f) {
                adjustedWidth = strategyWidth + min(
                    remainingSpace / startCount,
                    widthRange.to.toFloat() - strategyWidth,
                )
            } else if (startCount > 0 && remainingSpace < 0.0f) {
                adjustedWidth = strategyWidth + max(
                    remainingSpace / startCount,
                    widthRange.from.toFloat() - strategyWidth,
                )
            }
            // Without start items the width is 0, so solveSpacing spreads the whole container over
            // the spacing.
            if (startCount <= 0) {
                adjustedWidth = 0.0f
            }

            val coercedWidth = adjustedWidth
            var adjustedEndSpacing = solveSpacing(
                containerWidth = containerWidth,
                startCount = startCount,
                itemWidth = coercedWidth,
                endCount = endCount,
                centerCount = centerCount,
            )
            var adjustedCenter = (adjustedEndSpacing + coercedWidth) / 2.0f
            // Move size between the center and position keylines, limited to a fraction of the center size
            if (centerCount > 0 && adjustedEndSpacing != targetPosition) {
                val adjustment = (targetPosition - adjustedEndSpacing) * endCount
                val clampedAdjustment = min(
                    abs(adjustment),
                    DEFAULT_FRACTION * adjustedCenter * centerCount,
                )
                if (adjustment > 0.0f) {
                    adjustedCenter -= clampedAdjustment / centerCount
                    adjustedEndSpacing += clampedAdjustment / endCount
                } else {
                    adjustedEndSpacing -= clampedAdjustment / endCount
                    adjustedCenter += clampedAdjustment / centerCount
                }
            }

            return Keyline(
                index = index,
                width = coercedWidth,
                startCount = startCount,
                center = adjustedCenter,
                endCount = centerCount,
                position = adjustedEndSpacing,
                count = endCount,
            )
        }

        private fun solveSpacing(
            containerWidth: Float,
            startCount: Int,
            itemWidth: Float,
            centerCount: Int,
            endCount: Int,
        ): Float {
            // Half of the center items count as items and the other half as spacing. With no end
            // or center items the divisor is zero, and Float division yields Infinity or NaN
            // rather than throwing.
            val halfCenterCount = centerCount / 2.0f
            val remaining =
                containerWidth - (startCount + halfCenterCount) * itemWidth
            val spacingCount = endCount + halfCenterCount
            return remaining / spacingCount
        }

        const val DEFAULT_FRACTION: Float = 0.1f
    }
}
