/*
 * Drops a click that arrives too soon after the last accepted one, using a caller-held state as
 * the shared timestamp.
 */
package app.transition

import android.os.SystemClock
import androidx.compose.runtime.MutableState

object ClickThrottle {

    fun throttledClick(
        lastTimeClicked: MutableState<Long>,
        onClick: () -> Unit,
        minIntervalMs: Long = DefaultMinInterval
    ) {
        val now = SystemClock.elapsedRealtime()

        // For example, with the last click at 1000, now at 1200 and a 300 ms interval, 200 < 300,
        // so the click is skipped.
        if (now - lastTimeClicked.value < minIntervalMs) {
            return
        }

        lastTimeClicked.value = SystemClock.elapsedRealtime()
        onClick()
    }
}

private const val DefaultMinInterval = 300L
