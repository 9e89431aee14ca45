/*
 * Runs a click action only if 300 ms of elapsed realtime have passed since the last accepted
 * click.
 */
package dashedborder

import android.os.SystemClock
import androidx.compose.runtime.MutableState

object ClickGuard {
	private const val DEFAULT_DEBOUNCE_DELAY: Long = 300

	fun debounceClick(
		lastTimeClicked: MutableState<Long>,
		onClick: () -> Unit
	) {
		val currentTimeClicked = SystemClock.elapsedRealtime()
		val elapsedTimeSinceLastClick = currentTimeClicked - lastTimeClicked.value
		// For example, a click 299 ms later is dropped and leaves the stored time unchanged.
		if (elapsedTimeSinceLastClick < DEFAULT_DEBOUNCE_DELAY)
			return
		lastTimeClicked.value = SystemClock.elapsedRealtime()

		onClick()
	}
}
