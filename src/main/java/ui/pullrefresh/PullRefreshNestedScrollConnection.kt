/*
 * Routes vertical user-input scrolls and flings to pull-refresh callbacks. Upward drags reach
 * onPull before the child scrolls, and downward leftovers reach it afterwards.
 */
package ui.pullrefresh

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/**
 * Connection between the nested scroll system and the pull-refresh callbacks. On drag and
 * pre-fling it will call [onPull] and [onRelease] correspondingly.
 */
class PullRefreshNestedScrollConnection(
    val onPull: (pullDelta: Float) -> Float,
    val onRelease: suspend (flingVelocity: Float) -> Float,
    val enabled: Boolean
) : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset =
        if (!enabled) {
            Offset.Zero
        } else {
            // Negative y is upward, and the y returned by onPull is reported as consumed.
            if (source == NestedScrollSource.UserInput && available.y < 0) {
                Offset(0f, onPull(available.y))
            } else {
                Offset.Zero
            }
        }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset =
        if (!enabled) {
            Offset.Zero
        } else {
            // Only downward delta the child left unconsumed reaches onPull, so 12f available
            // becomes Offset(0f, onPull(12f)).
            if (source == NestedScrollSource.UserInput && available.y > 0f) {
                Offset(0f, onPull(available.y))
            } else {
                Offset.Zero
            }
        }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling = available.y
        // The velocity onRelease reports is consumed even when enabled is false.
        return Velocity(0f, onRelease(toFling))
    }
}
