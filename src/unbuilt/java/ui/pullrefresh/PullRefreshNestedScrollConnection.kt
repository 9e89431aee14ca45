package ui.pullrefresh

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import g4.c0_2
import g4.d0_2
import s2.f_2
import s2.g_2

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
        available: f_2,
        source: NestedScrollSource,
    ): f_2 =
        if (!enabled) {
            f_2.c()
        } else {
            // Negative deltas reach onPull before children scroll; its return value is reported as
            // consumed.
            if (source == NestedScrollSource.a() && f_2.r(available) < 0) {
                g_2.a(0f, onPull(f_2.r(available)))
            } else {
                f_2.c()
            }
        }

    override fun onPostScroll(
        consumed: f_2,
        available: f_2,
        source: NestedScrollSource,
    ): f_2 =
        if (!enabled) {
            f_2.c()
        } else {
            // Positive deltas reach onPull only after children scroll, so pulling starts once
            // content can take no more.
            if (source == NestedScrollSource.a() && f_2.r(available) > 0f) {
                g_2.a(0f, onPull(f_2.r(available)))
            } else {
                f_2.c()
            }
        }

    override suspend fun onPreFling(available: c0_2): c0_2 {
        val toFling = c0_2.n(available)
        // onRelease gets the full velocity; its return value is reported as consumed.
        return c0_2.b(d0_2.a(0f, onRelease(toFling)))
    }
}
