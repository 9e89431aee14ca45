/*
 * Reads the scroll position for snapshotFlow, or null when no scroll state was given.
 */
package app.fullscreen

import androidx.compose.foundation.ScrollState

internal class ScrollStateValueSupplier(
    private val scrollState: ScrollState?
) : () -> Int? {
    override fun invoke(): Int? {
        return scrollState?.value
    }
}
