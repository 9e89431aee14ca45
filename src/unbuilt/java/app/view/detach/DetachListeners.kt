/*
 * Keeps a list of detach callbacks that can be added, removed and fired together, newest first.
 */
package app.view.detach

internal class DetachListeners {
    
    private val listeners = ArrayList<DetachListener>()

    fun addListener(listener: DetachListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DetachListener) {
        // Removes one occurrence, so a listener added twice stays registered once.
        listeners.remove(listener)
    }

    fun notifyDetached() {
        // Notified in reverse order of registration
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onDetached()
        }
    }
}
