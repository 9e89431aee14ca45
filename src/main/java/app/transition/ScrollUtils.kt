/*
 * Scrolls to the end when the shared flag becomes true, then resets the flag so a later true
 * triggers it again.
 */
package app.transition

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Scroll utility function for handling automatic scrolling to bottom
 */
@Composable
fun ScrollToBottomHandler(scrollToBottom: MutableState<Boolean>, scrollState: ScrollState) {
    LaunchedEffect(scrollToBottom.value) {
        if (scrollToBottom.value) {
            delay(300)
            // Scrolling stops at the maximum, so Int.MAX_VALUE lands on the bottom.
            scrollState.animateScrollTo(Int.MAX_VALUE)
            scrollToBottom.value = false
        }
    }
}
