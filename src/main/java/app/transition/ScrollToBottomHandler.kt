package app.transition

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/**
 * One-shot scroll request: once [scrollToBottom] turns true, [scrollState] scrolls to its end and
 * the flag is reset to false, so the next request scrolls again.
 */
@Composable
fun scrollToBottomHandler(scrollToBottom: MutableState<Boolean>, scrollState: ScrollState) {
    // Keyed on the flag, so resetting it relaunches the effect, which then does nothing until the
    // next true.
    LaunchedEffect(scrollToBottom.value) {
        if (scrollToBottom.value) {
            scrollState.animateScrollTo(scrollState.maxValue)
            // Reset only after the scroll ends; a cancelled scroll leaves the flag true.
            scrollToBottom.value = false
        }
    }
}
