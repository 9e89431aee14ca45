package app.snapping

import androidx.compose.foundation.b1_2
import androidx.compose.foundation.gestures.i0_2
import androidx.compose.foundation.lazy.grid.k0_2
import androidx.compose.foundation.lazy.grid.k_2
import androidx.compose.foundation.lazy.grid.u_2
import g4.q_2

/**
 * A [SnapLayoutInfoProvider] that provides information about the current scroll position
 * and the layout in terms of snapping to a lazy grid state.
 *
 * @param lazyGridState the grid state to base the snap information on
 * @param snapPosition the snap position used for the offset calculations.
 */
@b1_2
fun SnapLayoutInfoProvider(
    lazyGridState: k0_2,
    snapPosition: SnapPosition = SnapPosition.Start,
): SnapLayoutInfoProvider {
    return LazySnapLayoutInfoProvider(
        lazyGridState = lazyGridState,
        snapPosition = snapPosition
    )
}

/**
 * Extent of the viewport along the scroll axis; any non-vertical orientation takes the horizontal
 * branch.
 */
internal val u_2.viewportSize: Int
	get() = if (c() == i0_2.Vertical) {
			g4.u_2.j(a())
		} else {
			g4.u_2.m(a())
		}

/**
 * Offset and size pick the same axis component as viewportSize, so all three measure along one
 * direction.
 */
internal fun k_2.offset(orientation: i0_2): Int {
	return if (orientation == i0_2.Vertical) {
			q_2.o(c())
		} else {
			q_2.m(c())
		}
}

internal fun k_2.size(orientation: i0_2): Int {
	return if (orientation == i0_2.Vertical) {
			g4.u_2.j(a())
		} else {
			g4.u_2.m(a())
		}
}
