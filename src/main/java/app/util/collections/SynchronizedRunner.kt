/*
 * Runs blocks under this instance's monitor, so blocks given to one runner never overlap.
 */
package app.util.collections

class SynchronizedRunner {
    fun <T> runSynchronized(block: () -> T): T {
        synchronized(this) {
            return block.invoke()
        }
    }
}
