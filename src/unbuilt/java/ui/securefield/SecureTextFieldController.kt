package ui.securefield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 * Per-field secure-input state and behavior for a masked text field.
 *
 * It owns the [PasswordRevealFilter], the bullet mask transformation, the focus modifier
 * and a single per-field hide coroutine.
 *
 * Hide requests arrive over the unbounded [hideRequests] channel and are handled with
 * `collectLatest`, so every new request restarts the 1500 ms delay; the revealed
 * character is hidden 1500 ms after the last reveal.
 */
@OptIn(ExperimentalFoundationApi::class)
class SecureTextFieldController(
    scope: CoroutineScope,
) {
    /** Buffer-level filter: reveal decisions made before the change is applied. */
    val revealFilter = PasswordRevealFilter(onRevealed = { scheduleHide() })

    /** Draws a bullet for every codepoint except the single revealed one. */
    val maskTransformation = CodepointTransformation { index, codepoint ->
        if (index == revealFilter.revealedIndex) codepoint else '\u2022'.code
    }

    /** Conceals immediately whenever the field loses focus. */
    val focusModifier: Modifier = Modifier.onFocusChanged { focusState ->
        if (!focusState.isFocused) revealFilter.hideRevealed()
    }

    /**
     * Because the channel is unlimited, trySend never fails for lack of space. It fails only once
     * the channel is closed.
     */
    private val hideRequests = Channel<Unit>(Channel.UNLIMITED)

    init {
        scope.launch {
            // Each new request cancels the pending delay. Reveals at 0 ms and 1000 ms therefore
            // hide at 2500 ms, not 1500 ms.
            hideRequests.consumeAsFlow().collectLatest {
                delay(1_500L)
                revealFilter.hideRevealed()
            }
        }
    }

    /**
     * Re-starts the hide delay. Called by the reveal filter whenever it reveals a new
     * character; if the request cannot be queued, the character is hidden at once.
     */
    fun scheduleHide() {
        // When a request can't be queued, hiding at once keeps the character from staying in the
        // clear with no pending hide.
        if (!hideRequests.trySend(Unit).isSuccess) revealFilter.hideRevealed()
    }
}
