package extensions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes the continuation only while it still waits, so a cancelled call or a second listener does nothing. */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) resume(value)
}
