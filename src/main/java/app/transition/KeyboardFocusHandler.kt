/*
 * Hides the soft keyboard and releases focus when a lazy list starts scrolling.
 * HideKeyboardOnScroll watches the scroll flag through a debounced snapshot flow.
 * KeyboardListFocusHandler reacts on recomposition instead, and also requests focus once shortly
 * after entering composition.
 */
package app.transition

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun HideKeyboardOnScroll(
    lazyListState: LazyListState,
    focusRequester: FocusRequester
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    LaunchedEffect(lazyListState) {
        // Because of the 300 ms debounce, a scroll that starts and stops within 300 ms emits only
        // the later false, so brief flicks leave the keyboard up.
        snapshotFlow { lazyListState.isScrollInProgress }
            // Only emit if isScrolling just changed
            .distinctUntilChanged()
            // Collapse rapid scroll jitters into one
            .debounce(300)
            // Only react to meaningful state changes
            .collect { isScrolling ->
                if (isScrolling) {
                    focusRequester.freeFocus()
                    keyboardController?.hide()
                }
            }
    }
}

@Composable
fun KeyboardListFocusHandler(
    lazyListState: LazyListState,
    focusRequester: FocusRequester
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading the flag here recomposes this function on each change, which restarts the effect
    // below with the new key.
    val isScrolling = lazyListState.isScrollInProgress


    LaunchedEffect(isScrolling) {
        // Hide keyboard only while a scroll is in progress
        if (lazyListState.isScrollInProgress) {
            focusRequester.freeFocus()
            keyboardController?.hide()
        }
    }

    // The Unit key makes this run once per entry into composition. By then the requester must be
    // attached to a focusable node for requestFocus to work.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }

}
