/*
 * Handles text input by storing the new value in shared Compose state and then passing it to the
 * given callback.
 */
package channelscreen

import androidx.compose.runtime.MutableState

class QueryChangeListener(
    private val query: MutableState<String>,
    private val onChanged: (String) -> Unit
) : (String) -> Unit {
    fun onQueryChanged(value: String) {
        // The state is written before the callback runs, so anything the callback reads from the
        // state already has the new text.
        query.value = value
        onChanged(value)
    }

    override fun invoke(p1: String) {
        onQueryChanged(p1)
    }
}
