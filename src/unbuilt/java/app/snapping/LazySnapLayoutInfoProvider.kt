package app.snapping

import androidx.compose.animation.x0_2
import androidx.compose.foundation.gestures.i0_2
import androidx.compose.foundation.lazy.grid.k0_2
import androidx.compose.foundation.lazy.grid.k_2
import androidx.compose.foundation.lazy.grid.u_2
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sign
import n0.b0_2

/**
 * An implementation of [SnapLayoutInfoProvider] for a lazy grid state.
 *
 * LazySnapLayoutInfoProvider provides information about the current scroll
 * position and the layout information in regards to how the items are
 * currently laid out and how scrolling should work with snapping.
 */
class LazySnapLayoutInfoProvider(
    /**
     * The state of the lazy grid to snap in.
     */
    private val lazyGridState: k0_2,
    private val snapPosition: SnapPosition,
) : SnapLayoutInfoProvider {
    /**
     * Calculates the effective offset, when snapped, that the lazy grid has to scroll in order
     * to have the snap position match the desired [SnapPosition].
     */
    override fun calculateSnapOffset(velocity: Float): Float {
        // Nearest item offsets on each side of zero
        var lowerBoundOffset = Float.NEGATIVE_INFINITY
        // Both bounds stay infinite when no items are visible.
        var upperBoundOffset = Float.POSITIVE_INFINITY
        // Keeps the nearest non-positive and nearest non-negative snap offsets; an item exactly at
        // the snap position sets both bounds to 0.
        for (item in lazyGridState.v().j()) {
            val offset = SnapDistance.distanceToSnapPosition(
                viewportSize = lazyGridState.v().viewportSize,
                beforeContentPadding = lazyGridState.v().e(),
                afterContentPadding = lazyGridState.v().b(),
                itemSize = item.size(lazyGridState.v().c()),
                itemOffset = item.offset(lazyGridState.v().c()),
                itemIndex = item.index,
                snapPosition = snapPosition
            )
            if (offset <= 0 && offset > lowerBoundOffset) {
                lowerBoundOffset = offset
            }
            if (offset >= 0 && offset < upperBoundOffset) {
                upperBoundOffset = offset
            }
        }
        // Velocity only goes into limit; the item bounds are applied afterwards through cl.
        return limit(lazyGridState.f, velocity).cl(
            lowerBoundOffset,
            upperBoundOffset
        )
    }

    /**
     * The decayed fling distance rounded down to whole average item sizes,
     * less one item, in the direction of the fling.
     */
    override fun calculateApproachOffset(velocity: Float): Float {
        // Only the magnitude is kept here; the sign of velocity is applied on return.
        val bothDir = abs(abs(b0_2.a(x0_2.c(lazyGridState.f), 0f, velocity)))
        val boundedAxis = floor(bothDir / AvgItemSize).toFloat()
        // Example: bothDir 350 and AvgItemSize 100 give 3 whole items, so 3 * 100 - 100 = 200 goes
        // into t with 0f.
        val snappingApproachDistance: Float = es0.u_2.t(AvgItemSize * boundedAxis - AvgItemSize, 0f)
        return if (snappingApproachDistance != 0f) {
                    snappingApproachDistance * sign(velocity)
                } else {
                    snappingApproachDistance
                }
    }

    /**
     * Mean extent along the scroll axis of the items on the first grid line; recomputed on every
     * read, and 0f when none are visible.
     */
    val AvgItemSize: Float
        get() {
            val visibles = visibleItemsAtStart
            val imberSum = if (visibles.isNotEmpty()) {
                    visibles.sumOf {
                        if (lazyGridState.v().c() == i0_2.Vertical) {
                            g4.u_2.j(it.a())
                        } else {
                            g4.u_2.m(it.a())
                        }
                    }.toFloat() / visibles.size
                } else {
                    0f
                }
            return imberSum
        }

    val lazyGridLayoutInfo: u_2
        get() = lazyGridState.v()

    /**
     * Visible items filtered to a single line of the grid, used to average item sizes.
     */
    val visibleItemsAtStart: List<k_2>
        get() = lazyGridState.v().j()
            .filter { item ->
                if (lazyGridState.v().c() == androidx.compose.foundation.gestures.i0_2.Horizontal)
                    item.d() == 0
                else
                    item.e() == 0
            }
}
