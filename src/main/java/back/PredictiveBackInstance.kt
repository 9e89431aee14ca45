/*
 * Drives one back gesture: a coroutine hands the progress callback a flow that drains
 * progressChannel, sendProgress feeds events in, close ends the flow normally, and cancel fails
 * the channel and cancels the job.
 */
package back

import androidx.activity.BackEventCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal typealias SessionFlowProgress = suspend Flow<BackEventCompat>.() -> Unit

internal class PredictiveBackInstance(
    scope: CoroutineScope,
    val enabled: Boolean,
    progress: SessionFlowProgress
) {
    val progressChannel = Channel<BackEventCompat>(
        capacity = Channel.BUFFERED,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val job = scope.launch {
        var collected = false
        val sessionFlow: Flow<BackEventCompat> =
            progressChannel.consumeAsFlow().onCompletion { collected = true }
        progress(sessionFlow)
        // collected turns true only once the flow finishes, so a callback that never collects it
        // makes check throw IllegalStateException.
        check(collected) { "You must collect the progress flow" }
    }

    fun cancel() {
        progressChannel.cancel(CancellationException("onBack cancelled"))
        job.cancel()
    }

    fun close() = progressChannel.close()

    /**
     * trySend never suspends; with a full buffer it returns a failed result instead of waiting.
     */
    fun sendProgress(value: BackEventCompat) = progressChannel.trySend(value)
}
