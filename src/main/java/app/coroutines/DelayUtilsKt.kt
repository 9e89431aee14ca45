/*
 * Suspending delay helpers built on internal coroutine APIs. The Delay comes from the context's
 * interceptor, with DefaultDelay as the fallback, and Durations are converted to milliseconds
 * rounded up.
 */
@file:OptIn(InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delay(timeMillis: Long) {
    // Zero or negative delays return at once without suspending.
    if (timeMillis <= 0L) return
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        if (timeMillis < Long.MAX_VALUE) {
            delayFromContext(cont.context).scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

// Rounds a positive duration up to whole milliseconds; anything else becomes zero.
fun durationToDelayMillis(duration: Duration): Long {
    // Example: 1.5 ms plus 999,999 ns gives 2.499999 ms, so the result is 2; exactly 2 ms gives
    // 2.999999 ms, which is still 2.
    return if (duration.isPositive()) (duration + 999_999L.nanoseconds).inWholeMilliseconds else 0L
}

/**
 * The continuation is never resumed, so only cancellation ends this call.
 */
suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine { }

suspend fun delayDuration(duration: Duration) = delay(durationToDelayMillis(duration))

fun delayFromContext(context: CoroutineContext): Delay {
    return (context[ContinuationInterceptor] as? Delay) ?: DefaultDelay
}
