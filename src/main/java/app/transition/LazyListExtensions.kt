/*
 * Reports whether a LazyListState is moving toward the top by comparing its first visible item and
 * offset with the position recorded at the previous evaluation.
 */
package app.transition

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Determines if the list is scrolling up based on scroll position changes
 * @return Boolean indicating if user is scrolling up
 */
@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Both previous values are keyed on the state, so a new LazyListState starts comparing from
    // its own position.
    var prevIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var prevOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }

    return remember(this) {
        derivedStateOf {
            val currentIndex = prevIndex
            val isScrollingUp = if (currentIndex != firstVisibleItemIndex) {
                currentIndex > firstVisibleItemIndex
            } else {
                // On the same item, an offset going from 120 to 80 gives true, and so does an
                // unchanged offset.
                prevOffset >= firstVisibleItemScrollOffset
            }
            // Recorded after comparing, so the next evaluation measures from here.
            prevIndex = firstVisibleItemIndex
            prevOffset = firstVisibleItemScrollOffset
            isScrollingUp
        }
    }.value
}
