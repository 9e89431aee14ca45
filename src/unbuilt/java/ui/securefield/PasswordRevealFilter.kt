package ui.securefield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text2.input.TextEditFilter
import androidx.compose.foundation.text2.input.TextFieldBuffer
import androidx.compose.foundation.text2.input.TextFieldCharSequence
import androidx.compose.runtime.mutableIntStateOf

/**
 * Input filter that reveals the most recently typed character of a password field.
 *
 * A change that inserts exactly one character without replacing anything, while no text
 * is selected, marks the inserted position as the one character to draw in the clear and
 * calls [onRevealed] so the owner can schedule the hide. Any other change hides the
 * revealed character.
 *
 * The revealed position is held as snapshot state (a [mutableIntStateOf]), so readers
 * of [revealedIndex] are updated when it changes.
 */
@OptIn(ExperimentalFoundationApi::class)
class PasswordRevealFilter(val onRevealed: () -> Unit) : TextEditFilter {

    /**
     * -1 means nothing is revealed. It can never equal a codepoint index, since those start at 0.
     */
    private val revealedIndexState = mutableIntStateOf(-1)

    /** Index of the single character currently drawn in the clear, or -1. */
    val revealedIndex: Int get() = revealedIndexState.intValue

    fun setRevealedIndex(index: Int) {
        revealedIndexState.intValue = index
    }

    /** Hides any currently-revealed character immediately. */
    fun hideRevealed() = setRevealedIndex(-1)

    override fun filter(oldValue: TextFieldCharSequence, newValue: TextFieldBuffer) {
        val changes = newValue.changes
        // A pure one-character insertion anywhere counts, not only at the end. For example, typing
        // "x" at index 3 gives a new range of 3..4 (length 1) and an original range of 3..3
        // (length 0).
        val isAppend = changes.changeCount == 1 &&
                changes.getRange(0).length == 1 &&
                changes.getOriginalRange(0).length == 0 &&
                !newValue.hasSelection

        if (isAppend) {
            val newIndex = changes.getRange(0).min
            // The same position being revealed again does not restart the hide delay. A new
            // position both reschedules the hide and moves the reveal.
            if (revealedIndex != newIndex) {
                // Schedule the hide and reveal the newly inserted position.
                onRevealed()
                setRevealedIndex(newIndex)
            }
        } else {
            // Any other edit (delete, replace, paste, edit with a selection) hides the
            // revealed character.
            setRevealedIndex(-1)
        }
    }
}
