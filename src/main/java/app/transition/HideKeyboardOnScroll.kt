package app.transition

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Once the list starts scrolling, the focused field ([focusRequester]'s, say) loses focus and the
 * keyboard hides, so the results can be read in full.
 */
@Composable
fun hideKeyboardOnScroll(listState: LazyListState, @Suppress("UNUSED_PARAMETER") focusRequester: FocusRequester) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isScrolling = listState.isScrollInProgress
    LaunchedEffect(isScrolling) {
        if (isScrolling) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
}
