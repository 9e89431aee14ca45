/*
 * Lets a loader suspend until signalRetry is called, and exposes whether it is currently waiting
 * as Compose state.
 */
package app.animation2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Signals that a retry of an animation loading was requested.
 */
@Stable
internal class LottieRetrySignal {
    /**
     * Capacity one with DROP_OLDEST collapses repeated signals into a single pending retry, so a
     * send never waits.
     */
    private val retryEvents = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)

    var retrying by mutableStateOf(false)

    suspend fun awaitRetry() {
        try {
            retrying = true
            retryEvents.receive()
        } finally {
            // Runs in finally so the flag clears on cancellation as well as on a received signal.
            retrying = false
        }
    }

    fun signalRetry() {
        retryEvents.trySendBlocking(Unit)
    }
}
