/*
 * Keeps a lifecycle observer on the current LocalLifecycleOwner while the calling composable stays
 * composed, and sends each event to the latest callback.
 */
package app.transition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Calls [onEvent] with each lifecycle event of the screen's owner while the caller is composed. */
@Composable
fun onLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // The observer reads this holder, so a new lambda after recomposition is used without
    // registering again.
    val currentOnEvent = rememberUpdatedState(onEvent)
    val owner = LocalLifecycleOwner.current
    // Keyed on owner: a new owner removes the old observer and adds a fresh one.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event -> currentOnEvent.value(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
